/*
 * Holds the string constant General for use by callers in the terms package.
 */
package com.cynovia.common.service.robbins.terms;

public class RobbinsType {

    public  static final String GENERAL = "General";
}
