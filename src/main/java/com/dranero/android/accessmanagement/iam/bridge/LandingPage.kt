package com.dranero.android.accessmanagement.iam.bridge

/** Landing-page settings of the remote config (the background comes from the endpoints). */
class LandingPage
