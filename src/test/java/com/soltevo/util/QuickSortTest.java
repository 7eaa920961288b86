/*
 * Sorts nine Integers, some repeated, with QuickSort and a value comparator, checking that true
 * gives ascending order and false descending.
 */
package com.soltevo.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class QuickSortTest {

	private final QuickSortComparator byValue = (a, b) -> ((Integer) a).compareTo((Integer) b);

	@Test
	void sortsAscendingAndDescendingWithEqualElements() {
		Integer[] elems = { 5, 3, 9, 3, 1, 5, 7, 0, 5 };
		new QuickSort().sort(elems, byValue, true);
		assertArrayEquals(new Integer[] { 0, 1, 3, 3, 5, 5, 5, 7, 9 }, elems);
		new QuickSort().sort(elems, byValue, false);
		assertArrayEquals(new Integer[] { 9, 7, 5, 5, 5, 3, 3, 1, 0 }, elems);
	}
}
