package com.telnono.motoristphoenix.utils;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; it only gives a distinct class name.
 */
public class MGFileProvider extends FileProvider {

}
