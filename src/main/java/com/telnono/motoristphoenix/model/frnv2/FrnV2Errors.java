package com.telnono.motoristphoenix.model.frnv2;

/**
 * One entry of the "errors" list of an FRN answer; the app only checks whether the list is
 * present, so no field of an entry is read.
 */
public class FrnV2Errors {
}
