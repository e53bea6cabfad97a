/*
 * Groups item and list event callbacks in a nested abstract class whose open methods all default
 * to no-ops, so a subclass overrides only what it handles; item arguments are typed Any.
 */
package com.belranex.emergencynumbers.ui.interfaces

class McAdapterInterface {

    abstract class OnItemClickListener {
        open fun onItemClick(obj : Any) {}
        open fun onDeleteItemClick(obj: Any) {}
        open fun onLongItemClick(obj: Any) {}
        open fun onAddItemClick() {}
        open fun onEditItemClick(obj : Any) {}
        open fun onShowHideCurrentUserClick(showOnlyCurrentUserData: Boolean) {}
        open fun onItemChecked(category: Any, isChecked : Boolean) {}
        open fun onSumChanged(total : Double) {}
        open fun onSubcategoryClick() {}
        open fun onOptionsItemClick(obj: Any) {}
    }
}
