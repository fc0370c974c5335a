/*
 * Central store of server endpoint addresses and the shared-preferences names used for the saved
 * login. Each endpoint is built once, on first access to the object, by appending a script name to
 * ROOT_URL.
 */
package com.example.luckygames

object Constants {
    /**
     * The JVM property overrides the built-in base address. The base must end with "/" because
     * script names are appended directly, so "apinew/" plus "gameslot.php" gives
     * "apinew/gameslot.php".
     */
    val ROOT_URL = System.getProperty("luckygames.root_url") ?: "https://game-server.example/apinew/"

    /**
     * These are mutable vars, so reassigning one changes only that endpoint; the others keep the
     * address built at startup.
     */
    var GAME_SLOAT: String = ROOT_URL + "gameslot.php"
    var PROJECT_CHCK: String = ROOT_URL + "projectchk.php"
    var PROJECT_LOGIN: String = ROOT_URL + "userlogin.php"
    var PROJECT_REGISTRATION: String = ROOT_URL + "registeruser.php"
    var PROJECT_DEPOSIT: String = ROOT_URL + "depositdetaild.php"
    var PROJECT_DEPOSIT_REQUEST: String = ROOT_URL + "depositrequest.php"
    var PROJECT_WITHDRAW_REQUEST: String = ROOT_URL + "withdrawrequest.php"
    var PROJECT_PROFILE_UPDATE: String = ROOT_URL + "profileupdate.php"
    var PROJECT_PROFILE_DATA: String = ROOT_URL + "getprofiledata.php"
    var PROJECT_GET_BALANCE: String = ROOT_URL + "getbalance.php"
    var PROJECT_GET_TIME: String = ROOT_URL + "gametimeremaining.php"
    var PROJECT_BID_STORE: String = ROOT_URL + "bidstore.php"
    var PROJECT_TRANSDATA: String = ROOT_URL + "transactionhistory.php"
    var PROJECT_WITHDATA: String = ROOT_URL + "withdrawhistory.php"
    var PROJECT_DEPODATA: String = ROOT_URL + "deposithistory.php"
    var PROJECT_BETDATA: String = ROOT_URL + "bettinghistory.php"
    var PROJECT_TIMINGDATA: String = ROOT_URL + "gametiming.php"
    var PROJECT_RESULT_DATA: String = ROOT_URL + "gameresult.php"
    var PROJECT_REFDATA: String = ROOT_URL + "refferhistory.php"

    /**
     * Code that writes and code that reads the saved user fields must use these same strings, or
     * stored values will not be found.
     */
    var SHARE_PREF_NAME = "myLoginpref"
    var KEY_USER_ID = "userid"
    var KEY_USER_NAME = "name"
    var KEY_USER_MOBILE = "usermob"
    var KEY_USER_MAIL = "usermail"
    var KEY_USER_BALANCES = "balances"


}
