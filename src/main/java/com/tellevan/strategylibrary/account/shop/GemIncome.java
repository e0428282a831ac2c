package com.tellevan.strategylibrary.account.shop;

public class GemIncome {
	public EGemSources source;

	/**
	 * Where gems come from: in-app purchases, maps, and the maker's other apps.
	 */
	public enum EGemSources {
		PURCHASE, MAP, MY_APP
	}
}
