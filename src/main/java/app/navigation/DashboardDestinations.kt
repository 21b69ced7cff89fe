package app.navigation

/** The dashboard graph's five destinations, one per bottom bar item. */
object DashboardDestinations {
    val dashboardDestination = SportNavigationLambdas.lambdaOne
    val fixturesDestination = SportNavigationLambdas.lambdaTwo
    val newsDestination = SportNavigationLambdas.lambdaThree
    val videosDestination = SportNavigationLambdas.lambdaFour
    val exploreDestination = SportNavigationLambdas.lambdaFive
}
