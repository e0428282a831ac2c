/*
 * Robolectric tests of the KtTools and LocaleUtil helpers. They cover filtering one list by
 * another, testing two lists for a shared element, finding a gem income by source, wrapping
 * right-to-left text in direction marks, and forcing a single language on a Configuration or a
 * Context.
 */
package com.tellevan.strategylibrary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.tellevan.strategylibrary.account.shop.GemIncome;
import com.tellevan.strategylibrary.account.shop.GemIncome.EGemSources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CoreToolsTest {
	private final KtTools tools = KtTools.INSTANCE;

	/**
	 * Builds an income with only its source set, the one field the lookup tests vary.
	 */
	private static GemIncome income(EGemSources source) {
		GemIncome income = new GemIncome();
		income.source = source;
		return income;
	}

	@Test
	public void filterKeepsOrderAndDuplicatesAndIsEmptyWhenNothingMatches() {
		ArrayList<Integer> toFilter = new ArrayList<>(Arrays.asList(5, 1, 5, 3, 2));
		ArrayList<Integer> filter = new ArrayList<>(Arrays.asList(2, 5));
		// From 5, 1, 5, 3, 2 filtered by 2, 5, the result keeps toFilter's order and both 5s,
		// giving 5, 5, 2.
		assertEquals(Arrays.asList(5, 5, 2), tools.filterArrayListByArrayList(toFilter, filter));

		ArrayList<Integer> none = tools.filterArrayListByArrayList(toFilter, new ArrayList<>(Arrays.asList(9)));
		assertTrue(none.isEmpty());
		// Even with no match, a new empty list comes back instead of the input list.
		assertNotSame(toFilter, none);
	}

	@Test
	public void arraysHaveCommonElement() {
		ArrayList<String> a = new ArrayList<>(Arrays.asList("x", "y"));
		assertTrue(tools.arraysHaveCommonElement(a, new ArrayList<>(Arrays.asList("z", "y"))));
		assertFalse(tools.arraysHaveCommonElement(a, new ArrayList<>(Arrays.asList("z"))));
	}

	@Test
	public void findInGemSourceArrayGivesTheFirstMatchOrNull() {
		GemIncome map = income(EGemSources.MAP);
		GemIncome firstApp = income(EGemSources.MY_APP);
		ArrayList<GemIncome> incomes = new ArrayList<>(Arrays.asList(map, firstApp, income(EGemSources.MY_APP)));
		// Two MY_APP incomes exist; the one earlier in list order is returned, checked by
		// identity.
		assertSame(firstApp, tools.findInGemSourceArray(incomes, EGemSources.MY_APP));
		// A source with no income gives null instead of an exception.
		assertNull(tools.findInGemSourceArray(incomes, EGemSources.PURCHASE));
	}

	@Test
	public void localeSafeTextWrapsRightToLeftTextOnly() {
		// Left-to-right text comes back equal to the input, with no marks added.
		assertEquals("abc", tools.localeSafeTextKt("abc"));
		String hebrew = "\u05e9\u05dc\u05d5\u05dd";
		String wrapped = tools.localeSafeTextKt(hebrew);
		// embedded right-to-left between marks that keep the surrounding text left-to-right
		assertEquals("\u200e\u202b" + hebrew + "\u202c\u200e", wrapped);
	}

	@Test
	public void configurationFormReturnsACopyWithOnlyTheLanguage() {
		Configuration current = new Configuration();
		current.setLocales(new LocaleList(Locale.US, Locale.FRANCE));

		// The language string becomes the only locale, so both US and FRANCE are dropped.
		Configuration constrained = LocaleUtil.INSTANCE.constrainConfigurationLocale(current, "de");

		assertNotSame(current, constrained);
		assertEquals(new LocaleList(new Locale("de")), constrained.getLocales());
		// The input configuration keeps its two locales, so the method works on a copy.
		assertEquals(new LocaleList(Locale.US, Locale.FRANCE), current.getLocales());
	}

	@Test
	public void contextFormReturnsANewContextInThatLanguage() {
		Context app = RuntimeEnvironment.getApplication();

		Context constrained = LocaleUtil.INSTANCE.constrainConfigurationLocale(app, "de");

		assertNotSame(app, constrained);
		assertEquals("de", constrained.getResources().getConfiguration().getLocales().get(0).getLanguage());
		// The application's own resources stay in their original language; only the returned
		// Context is switched to "de".
		assertNotEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
	}
}
