/*
 * Compares rows given as Lists by the element at one fixed index, using a delegate comparator.
 * Both lists must have an element at pos. The reverse comparator is built once on demand and
 * cached; it swaps the arguments. The name field is the comparator's display text.
 */
package edu.mit.genome.gp.ui.category;

import java.util.List;

class ListListComparator implements java.util.Comparator {

	private final String name;
	private final java.util.Comparator compar;
	private final int pos;

	ListListComparator(String name, java.util.Comparator compar, int pos) {
		this.name = name;
		this.compar = compar;
		this.pos = pos;
	}

	public final int compare(Object o1, Object o2) {
		List list1 = (List) o1;
		List list2 = (List) o2;
		Object one = list1.get(pos);
		Object two = list2.get(pos);
		return compar.compare(one, two);
	}

	private java.util.Comparator reverse;

	public final java.util.Comparator getReverseComparator() {
		if (reverse == null) {
			reverse = new java.util.Comparator() {
				public final int compare(Object first, Object second) {
					return ListListComparator.this.compare(second, first);
				}
			};
		}
		return reverse;
	}

	public final String getName() {
		return name;
	}
	
	public String toString(){
		return name;
	}

}
