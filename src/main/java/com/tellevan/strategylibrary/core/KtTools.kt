/*
 * Collection helpers for intersecting int lists, testing string lists for overlap and finding a
 * gem income by source, plus bidi wrapping of text.
 */
package com.tellevan.strategylibrary.core

import android.os.Build
import android.text.BidiFormatter
import androidx.annotation.RequiresApi
import com.tellevan.strategylibrary.account.shop.GemIncome

object KtTools {
    /**
     * The result keeps arrayToFilter's order and duplicates, so [3,1,3,2] filtered by [3,2] gives
     * [3,3,2].
     */
    fun filterArrayListByArrayList(arrayToFilter: ArrayList<Int>, arrayFilter: ArrayList<Int>): ArrayList<Int> {
        val retArr = ArrayList<Int>()
        retArr.addAll(arrayToFilter.filter { arrayFilter.contains(it) })
        return retArr
    }

    fun arraysHaveCommonElement(array1: ArrayList<String>, array2: ArrayList<String>): Boolean {
        // This returns false when either list is empty.
        return array1.any { array2.contains(it) }
    }

    fun findInGemSourceArray(arrayToFindIn: ArrayList<GemIncome>, srcMy: GemIncome.EGemSources): GemIncome? {
        // This returns null when no entry has that source.
        return arrayToFindIn.firstOrNull {it.source == srcMy}
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun localeSafeTextKt(fromStr: String): String {
        val bidiFormatter = BidiFormatter.getInstance()
        // The string is wrapped in directional marks so it displays correctly inside text of the
        // opposite direction.
        return bidiFormatter.unicodeWrap(fromStr)
    }
}
