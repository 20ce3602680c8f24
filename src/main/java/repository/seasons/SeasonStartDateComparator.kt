/*
 * Sorts seasons newest start first; the swapped arguments also put seasons with a null start date
 * last.
 */
package repository.seasons

import com.elvevo.core.data.model.Season

class SeasonStartDateComparator : Comparator<Season> {
    override fun compare(o1: Season, o2: Season): Int {
        return compareValues(o2.startDate?.toDate(), o1.startDate?.toDate())
    }
}
