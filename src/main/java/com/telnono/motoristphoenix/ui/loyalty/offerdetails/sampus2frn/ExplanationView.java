package com.telnono.motoristphoenix.ui.loyalty.offerdetails.sampus2frn;

/**
 * View contract
 */
public interface ExplanationView {
}
