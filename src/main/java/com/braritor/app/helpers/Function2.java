/*
 * A functional interface whose lambda maps a P1 and a P2 to an RType.
 */
package com.braritor.app.helpers;

@FunctionalInterface
public interface Function2<P1, P2, RType> {
    RType apply(P1 p1, P2 p2);
}
