package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

/**
 * Builds the error screen texts for a wallet error code from the same title and text that
 * {@link MpFillUpErrorMapper} gives the error dialogs; the callers set the button captions.
 */
public final class MpErrorParameterFactory {

    private MpErrorParameterFactory() {
    }

    public static MpErrorParameter create(int walletError) {
        MpFillUpErrorMapper.DynamoError error = MpFillUpErrorMapper.getError(walletError);
        return new MpErrorParameter(error.title, error.message);
    }
}
