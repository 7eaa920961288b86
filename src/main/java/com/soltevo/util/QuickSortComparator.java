/*
 * Orders two objects for QuickSort; a negative result places the first before the second.
 */
package com.soltevo.util;

public interface QuickSortComparator {
	public abstract int compare(Object o1, Object o2);
}
