package com.syririo.linahu.aliowner.base;

/**
 * Marker for the contract a presenter talks to; each screen's contract extends it and its view
 * delegate implements that contract.
 */
public interface BaseView {
}
