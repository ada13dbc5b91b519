package com.soltavik.common.premium;

/** Implemented by a host activity that can show the upgrade-to-premium prompt. */
public interface PremiumPrompt {
    /** Shows the prompt that offers the premium upgrade. */
    void showPremiumDialog();
}
