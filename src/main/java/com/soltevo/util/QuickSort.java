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
		int x;
		int t;

		Object k;

		if (p < r) {

			x = (p + r) / 2;
			k = mElem[x];

			while (i <= j) {

				if ( mIncreasing ) {

					while (i < r && mComparator.compare(mElem[i], k) < 0)
						i++;
					while (p < j && mComparator.compare(k, mElem[j]) < 0)
						j--;
				}else{
					while (i < r && mComparator.compare(k, mElem[i]) < 0 )
						i++;
					while (p < j && mComparator.compare(mElem[j], k) < 0)
						j--;

				}
				if (i <= j) {

					t = j--;
					swap(i++, t);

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
