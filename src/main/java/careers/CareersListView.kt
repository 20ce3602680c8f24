/*
 * Contract for a view that receives the list of careers to display.
 */
package careers

import exam.Career
import ui.base.BaseView

interface CareersListView : BaseView {
    fun showCareers(careers: ArrayList<Career>)
}
