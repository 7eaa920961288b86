/*
 * Sorts an array in place with recursive quicksort, using a comparator and a direction the caller
 * supplies. The public sort keeps these in fields that the helper reads, so one instance must not
 * run two sorts at once.
 */
package com.soltevo.util;

public class QuickSort {
			
	public final void  sort(Object [] elems, QuickSortComparator comparator, boolean isIncreasing) {  
		mElem = elems;
		mComparator = comparator;
		mIncreasing = isIncreasing;
		
		sort(0, mElem.length - 1);
	}

	private final void sort(int p, int r) {

		int i = p, j = r;

		Object pivot;

		if (p < r) {

			// Middle element is the pivot; for example, p=0 and r=5 picks index 2.
			pivot = mElem[(p + r) / 2];

			while (i <= j) {

				if ( mIncreasing ) {

					while (i < r && mComparator.compare(mElem[i], pivot) < 0)
						i++;
					while (p < j && mComparator.compare(pivot, mElem[j]) < 0)
						j--;
				}else{
					// For decreasing order the comparator arguments are swapped, so larger
					// elements move left.
					while (i < r && mComparator.compare(pivot, mElem[i]) < 0 )
						i++;
					while (p < j && mComparator.compare(mElem[j], pivot) < 0)
						j--;

				}
				if (i <= j) {

					swap(i++, j--);

				}
			}
			if (p < j)
				sort(p, j);
			if (i < r)
				sort(i, r);
		}
	}

	private void swap(int x, int y) {

		Object t;

		t = mElem[x];
		mElem[x] = mElem[y];
		mElem[y] = t;

	}


	private Object[]  mElem;
	private QuickSortComparator mComparator;
	private boolean mIncreasing;

}
