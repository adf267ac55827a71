/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so: WelcomePresenter.initSDK loads it
   with System.loadLibrary before asking OAIDHelper for the device ids. It holds nothing. */
