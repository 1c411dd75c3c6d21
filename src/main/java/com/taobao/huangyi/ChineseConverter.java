/*
 * Holds one ICU simplified-to-traditional transliterator for each converter, which BookView
 * creates once for each reader and uses for every page.
 */
package com.taobao.huangyi;

import android.icu.text.Transliterator;

/**
 * Converts simplified script to traditional, handing the work on to the platform's ICU.
 */
final class ChineseConverter {
	private final Transliterator transliterator = Transliterator
			.getInstance("Simplified-Traditional");

	final String convert(String text) {
		return transliterator.transliterate(text);
	}
}
