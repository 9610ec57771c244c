/*
 * Extends BaseActivity without adding any fields or methods.
 */
package com.telnono.motoristphoenix.ui;

import com.cynovia.common.ui.BaseActivity;

public class MotoristBaseActivity extends BaseActivity {
}
