// The start-chain test that waits (issue 5): at the last run the chain went from account selection
// back to the landing page instead of the tutorial. Move it into src/test/java's StartChainTest when
// it passes. The other start tests are in src/test/java/com/dranero/android/tapwiser/app/StartChainTest.kt.
    @Test
    fun aSignedInUserReachesTheMainScreenWhoseDrawerShowsTheChosenAccount() {
        val main = mainScreen()
        val menu = shown<MenuFragment>(main)
        assertEquals("0010000102", menu.requireView().findViewById<TextView>(R.id.customer_id).text.toString())
    }

