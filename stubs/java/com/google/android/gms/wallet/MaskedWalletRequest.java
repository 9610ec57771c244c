// Stand-in for the Wallet API's MaskedWalletRequest: a request for the user's chosen payment card
// (the app's request builder fills it).
package com.google.android.gms.wallet;

public final class MaskedWalletRequest {
}
