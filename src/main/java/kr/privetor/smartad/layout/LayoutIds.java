/*
 * An empty generic interface that declares no methods; its type parameter Q has no bound.
 */
package kr.privetor.smartad.layout;

public interface LayoutIds<Q> {
}
