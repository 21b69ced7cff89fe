package app.bottomnav

/**
 * icon is drawn while unselected and iconChecked while the route is selected.
 */
data class BottomNavItem(
    val name: String,             // label
    val icon: Int,                // icon resource
    val iconChecked: Int,         // icon resource
    val route: String             // the route destination when the item is clicked
) {
    override fun toString(): String {
        return "BottomNavigationClass(name=$name, icon=$icon, iconChecked=$iconChecked, route=$route)"
    }
}
