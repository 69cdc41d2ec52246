package com.appx.core.fragment;

/**
 * The finance zone's home: the markets screen (index values, commodity prices, top gainers and
 * losers, news from the server); a tapped index card scrolls it (MultiTargetAnimatorListener kind 0).
 */
public class FinanceMainHomeFragment extends MarketFragmentFinance {
}
