/*
 * Holds the server URLs the app calls, each built by appending an endpoint to Host, so changing
 * Host moves every path, including the APK address in DOWNLOAD_URL. As interface fields they are
 * implicitly public static final, and because Host is a literal and each path concatenates only
 * constants, they are compile-time constants that the compiler copies into the classes using them;
 * those classes must be rebuilt after a change here. Several names share one endpoint, so editing
 * one of a pair leaves the other unchanged.
 */
package www.jwd168.com.utils;

public interface Constants {
	
	
	/**
	 * 网络的请求路径
	 */
	String Host="https://www.lender-app.example";
	
	String VERSION_UPDATE=Host+"/app/app_update.do";

	String USER_LOGIN_PATH = Host+"/app/login.do";
	
	String USER_LOGIN_ACCOUNT_INFO_PATH = Host+"/app/queryHome.do";
	
	/**
	 * INVESTPRODUCT_PATH and HOME_LIST_VIEW_PATH resolve to the same URL.
	 */
	String INVESTPRODUCT_PATH = Host+"/app/queryInvestList.do";
	
	String PRODUCT_BORROW_IMG_PATH = Host+"/app/queryBorrowImg.do";
	
	String INVEST_DETAIL_PATH = Host + "/app/queryBorrowDetail.do";

	String INVEST_RECORD_PATH = Host + "/app/queryInvestRecord.do";
	
	String INVEST_NOW_PATH = Host + "/app/addInvest.do";
	
	String INVEST_NOW_OBTAIN_RED_PATH = Host + "/app/getInfo.do";
	
	String USER_RECHARGER_PATH = Host+"/app/bfPayment.do";
	
	String USER_PUT_RMB_PATH = Host+"/app/addWithdraw.do";
	
	String USER_GET_VALIDATE_PATH = Host+"/app/sendSMS.do" ;
	
	String USER_REGIST_PATH = Host+"/app/register.do";
	
	String USER_AUTONYM_VALIDATE = Host + "/app/realName.do";
	
	String BIND_BANK_CARD = Host + "/app/addBank.do";
	
	String MY_BANK_CARD = Host + "/app/queryBank.do";

	String MODIFY_EMAIL_PATH = Host + "/app/updateUserEmail.do" ;
	
	String USER_UPDATE_LOGIN_PWD_PATH = Host + "/app/updateLoginPwd.do" ;
	
	String USER_UPDATE_PAY_PWD_PATH = Host + "/app/updateDealPwd.do" ;
	
	String MY_INVEST_PATH = Host + "/app/homeBorrowTenderInList.do" ;
	
	String MY_INVEST_RECYCLE_PATH = Host + "/app/homeBorrowRecycleList.do" ;
	
	String MY_INVESTED_PATH = Host + "/app/homeBorrowRecycledList.do" ;
	
	/**
	 * MY_RED_PACKAGE_PATH and MY_RED_LIST_PATH resolve to the same URL.
	 */
	String MY_RED_PACKAGE_PATH = Host + "/app/myRedEvenList.do" ;
	
	String MY_RED_LIST_PATH = Host + "/app/myRedEvenList.do" ;
	
	String MY_DEBT_PATH = Host +  "/app/queryCanAssignmentDebt.do" ; 

	String DEBT_ASSIGN_PATH = Host + "/app/addAssignmentDebt.do" ;
	
	String MY_DEBTED_PATH = Host +  "/app/queryAuctedDebt.do" ;
	
	String MY_DEBTING_PATH = Host + "/app/queryAuctingDebt.do" ; 
	
	String DEBT_TO_OTHER_PATH = Host + "/app/queryFrontAllDebt.do" ; 
	
	String DEBT_TIME_PATH = Host + "/app/getAuctionDaysList.do" ; 
	
	String DEBT_TO_OTHER_SUCCESS_PATH = Host + "/app/queryFrontSuccessDebt.do" ; 
	
	String DEBT_TRANS_DETAIL_PATH = Host + "/app/queryDebtDetail.do"; 
	
	String DEBT_TRANS_BUY_PATH = Host + "/app/addAuctingDebt.do" ;
	
	String MY_MESSAGE_PATH = Host + "/app/queryReviceMsgList.do" ;
	
	String MESSAGE_DETAIL_PATH = Host + "/app/queryMsgDetail.do" ; 
	
	String HELP_CENTER_PATH = Host + "/app/showCallcenterHelp.do" ;
   
	String BEFORE_CREATE_ACCOUNT_PATH = Host + "/app/addProt.do" ; 
	
	String VIEWPAGER_PATH = Host + "/app/queryBannerList.do" ; 
	
	String HOME_BORROW_FOR_PAY_DETAIL_PATH = Host + "/app/homeBorrowForpayDetail.do" ;
	
	String HOME_LIST_VIEW_PATH = Host + "/app/queryInvestList.do" ;
	
	String HOME_NEW_NOTICE_PATH = Host + "/app/frontQueryNewsList.do" ;
	
	String HOME_NEW_NOTICE_DETAIL_PATH = Host + "/app/frontNewsDetails.do" ;
	
	String DOWNLOAD_URL = Host + "/lender.apk" ;
}
