package com.pribevex.stockscanner.view.fragment.signal;

import com.pribevex.stockscanner.view.fragment.OptionSignalFragment;

/**
 * The OPTION app's signal page: the option signal page, under its own title.
 */
public class PremiumSignalFragment extends OptionSignalFragment {
}
