/*
 * Declares the client's HTTP endpoints as a single Retrofit interface, from which Retrofit builds
 * an implementation that turns each method call into a request on a path relative to the
 * configured base URL. Most methods send the session token in a "token" header. POST methods
 * usually add a Gson JsonObject body, GET methods take typed query parameters, and the three
 * upload methods send lists of prepared multipart parts. Every method returns an RxJava
 * Observable, and all of them except getRawResponse wrap the payload in the app's Response type,
 * parameterised with the bean the reply is parsed into. Calling a method only builds the
 * Observable; the request starts when it is subscribed, so the caller sets threading and error
 * handling on the stream.
 */
package com.syririo.linahu.aliowner.network.api;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliowner.bean.AcceptProject;
import com.syririo.linahu.aliowner.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliowner.bean.AgentApply;
import com.syririo.linahu.aliowner.bean.AliPayInfo;
import com.syririo.linahu.aliowner.bean.Ally;
import com.syririo.linahu.aliowner.bean.AllyCar;
import com.syririo.linahu.aliowner.bean.AllyInfo;
import com.syririo.linahu.aliowner.bean.AllyWithInvited;
import com.syririo.linahu.aliowner.bean.AllyWithList;
import com.syririo.linahu.aliowner.bean.Appeal;
import com.syririo.linahu.aliowner.bean.AuthData;
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.BankAccount;
import com.syririo.linahu.aliowner.bean.BankCardInfo;
import com.syririo.linahu.aliowner.bean.BrandDealer;
import com.syririo.linahu.aliowner.bean.BrandWithSaleCar;
import com.syririo.linahu.aliowner.bean.BreakFaithUser;
import com.syririo.linahu.aliowner.bean.Captcha;
import com.syririo.linahu.aliowner.bean.CarOwnerHistory;
import com.syririo.linahu.aliowner.bean.CarOwnerWithSalary;
import com.syririo.linahu.aliowner.bean.CommentWithVideo;
import com.syririo.linahu.aliowner.bean.CompanyInfo;
import com.syririo.linahu.aliowner.bean.Complain;
import com.syririo.linahu.aliowner.bean.ConsultativeHistory;
import com.syririo.linahu.aliowner.bean.Customer;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.bean.DriverWithAdd;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;
import com.syririo.linahu.aliowner.bean.DriverWithManager;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.Emergency;
import com.syririo.linahu.aliowner.bean.Employment;
import com.syririo.linahu.aliowner.bean.EmploymentWithHome;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.EquipmentAddress;
import com.syririo.linahu.aliowner.bean.IDCardInfo;
import com.syririo.linahu.aliowner.bean.IncomeQrCode;
import com.syririo.linahu.aliowner.bean.Invite;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;
import com.syririo.linahu.aliowner.bean.InviteWithOldCustomer;
import com.syririo.linahu.aliowner.bean.Invoice;
import com.syririo.linahu.aliowner.bean.IsOpenFace;
import com.syririo.linahu.aliowner.bean.JobWanted;
import com.syririo.linahu.aliowner.bean.JobWantedWithHome;
import com.syririo.linahu.aliowner.bean.LeaveDriver;
import com.syririo.linahu.aliowner.bean.LeaveWithCarOwner;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.bean.Message;
import com.syririo.linahu.aliowner.bean.ModifyRecord;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.MyCarOwner;
import com.syririo.linahu.aliowner.bean.OldCustomer;
import com.syririo.linahu.aliowner.bean.OldCustomerWithList;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.OrderCount;
import com.syririo.linahu.aliowner.bean.OrderDetail;
import com.syririo.linahu.aliowner.bean.OrderId;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
import com.syririo.linahu.aliowner.bean.OverTime;
import com.syririo.linahu.aliowner.bean.PayRecord;
import com.syririo.linahu.aliowner.bean.ProceduresMoney;
import com.syririo.linahu.aliowner.bean.Prov;
import com.syririo.linahu.aliowner.bean.QRCode;
import com.syririo.linahu.aliowner.bean.RechargeInfo;
import com.syririo.linahu.aliowner.bean.Recommender;
import com.syririo.linahu.aliowner.bean.RefundDateSection;
import com.syririo.linahu.aliowner.bean.RefundDetail;
import com.syririo.linahu.aliowner.bean.Repair;
import com.syririo.linahu.aliowner.bean.SalaryDetail;
import com.syririo.linahu.aliowner.bean.SaleCar;
import com.syririo.linahu.aliowner.bean.SaleCarDetail;
import com.syririo.linahu.aliowner.bean.SaleCarDetailNew;
import com.syririo.linahu.aliowner.bean.SaleCarNew;
import com.syririo.linahu.aliowner.bean.SalesmanInfo;
import com.syririo.linahu.aliowner.bean.SellerInfo;
import com.syririo.linahu.aliowner.bean.SendProject;
import com.syririo.linahu.aliowner.bean.SendProjectWithHome;
import com.syririo.linahu.aliowner.bean.ShipAddress;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.bean.ToAccountRecord;
import com.syririo.linahu.aliowner.bean.TonnageModelWithSaleCar;
import com.syririo.linahu.aliowner.bean.Tools;
import com.syririo.linahu.aliowner.bean.ToolsWithMakeUpOrder;
import com.syririo.linahu.aliowner.bean.TowerDetail;
import com.syririo.linahu.aliowner.bean.TradeDetail;
import com.syririo.linahu.aliowner.bean.UnfreezeApplyInfo;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;
import com.syririo.linahu.aliowner.bean.Vehicle;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
import com.syririo.linahu.aliowner.bean.VehicleData;
import com.syririo.linahu.aliowner.bean.VehicleDetail;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.VehicleInfo;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithAlly;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithAllyCar;
import com.syririo.linahu.aliowner.bean.VehicleTower;
import com.syririo.linahu.aliowner.bean.VehicleTruck;
import com.syririo.linahu.aliowner.bean.VehicleType;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;
import com.syririo.linahu.aliowner.bean.Version;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.bean.VideoCount;
import com.syririo.linahu.aliowner.bean.VideoInfo;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.bean.Weight;
import com.syririo.linahu.aliowner.bean.WorkAddress;
import com.syririo.linahu.aliowner.bean.WorkRecord;
import com.syririo.linahu.aliowner.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliowner.bean.WorkWeight;
import com.syririo.linahu.aliowner.bean.WxUserInfo;
import com.syririo.linahu.aliowner.bean.response.AllMessageCountResponse;
import com.syririo.linahu.aliowner.bean.response.AllTonnageModelResponse;
import com.syririo.linahu.aliowner.bean.response.CouponResponse;
import com.syririo.linahu.aliowner.bean.response.HomeInfoResponse;
import com.syririo.linahu.aliowner.bean.response.InvoiceResponse;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.bean.response.MessageResponse;
import com.syririo.linahu.aliowner.bean.response.OrderSettleResponse;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliowner.network.response.Response;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Sends no token header, so it can be called before any session exists. The JsonObject is sent
     * as built, so the caller alone decides which field names the server receives. Retrofit
     * rejects a null body with an IllegalArgumentException before any request is made.
     */
    @POST("regist")
    Observable<Response<User>> register(@Body JsonObject object);

    /**
     * Like register, it has no token parameter. The payload is typed as a plain String, so any
     * structure the reply has must be read by the caller.
     */
    @POST("captcha")
    Observable<Response<String>> getCaptcha(@Body JsonObject object);

    /**
     * Unlike getCaptcha, this sends the token header, so the caller needs a token from an earlier
     * step. If the token argument is null, Retrofit leaves the header out rather than sending an
     * empty value.
     */
    @POST("checkCaptcha")
    Observable<Response<String>> checkCaptcha(@Header("token") String token, @Body JsonObject object);

    /**
     * Face data goes inside a JSON body rather than through the multipart upload methods, so
     * anything sent here must first be encoded into JsonObject fields.
     */
    @POST("regist_face")
    Observable<Response<String>>  uploadFace(@Header("token") String token, @Body JsonObject object);

    /**
     * Paging goes in the query string. Because page and pageSize are primitive ints, both are
     * always sent: page 2 with size 20 requests customer/bind_customer_list?page=2&pageSize=20.
     */
    @GET("customer/bind_customer_list")
    Observable<Response<ListResponse<OldCustomerWithList>>> getOldCustomers(@Header("token") String token,
                                                                               @Query("page") int page,
                                                                               @Query("pageSize") int pageSize);

    /**
     * Same paging as getOldCustomers plus a String type. If type is null, Retrofit drops that
     * parameter and sends only page and pageSize.
     */
    @GET("customer/invite_customer_list")
    Observable<Response<ListResponse<InviteWithOldCustomer>>> getInviteList(@Header("token") String token,
                                                                                  @Query("page") int page,
                                                                                  @Query("pageSize") int pageSize,
                                                                                  @Query("type") String type);

    /**
     * The mobile number travels as a query parameter that Retrofit URL-encodes. A null mobile is
     * omitted, so the request then reaches the route with no mobile at all.
     */
    @GET("customer/find_user_by_mobile")
    Observable<Response<Customer>> searchCustomer(@Header("token") String token, @Query("mobile") String mobile);

    @POST("customer/invite_customer")
    Observable<Response<String>> inviteCustomer(@Header("token") String token, @Body JsonObject object);

    /**
     * A separate route from inviteCustomer above. Both return only a String payload, so success or
     * failure has to be read from the Response wrapper, not from a returned bean.
     */
    @POST("customer/invite_customers")
    Observable<Response<String>> inviteCustomers(@Header("token") String token, @Body JsonObject object);

    /**
     * Edits go through a JSON body, with the vehicle chosen by whatever fields the caller puts in
     * it. No typed parameter enforces an id here.
     */
    @POST("vehicle/updateVehicleInfo")
    Observable<Response<String>> updateVehicleInfo(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/vehicleAdd")
    Observable<Response<String>> addSaleVehicle(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/vehicleUpdate")
    Observable<Response<String>> updateSaleVehicle(@Header("token") String token, @Body JsonObject object);

    /**
     * Unlike the GET list calls that page by query, this list takes its paging and filters inside
     * the JSON body and returns them wrapped in ListResponse.
     */
    @POST("vehicleSales/vehicleList")
    Observable<Response<ListResponse<SaleCar>>> listSaleVehicles(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/saleVehicleDetail")
    Observable<Response<SaleCarDetail>> getSaleVehicleDetail(@Header("token") String token, @Body JsonObject object);

    /**
     * Returns tonnage models for sale cars from a body filter. getSomeTonnageModel below reaches
     * tonnage data through GET query bounds instead.
     */
    @POST("vehicleSales/allTonnageModel")
    Observable<Response<TonnageModelWithSaleCar>> getAllTonnageModel(@Header("token") String token, @Body JsonObject object);

    /**
     * A GET with only the token, so the full brand list comes back in one List with no paging.
     */
    @GET("vehicleSales/allBrandListNew")
    Observable<Response<List<BrandWithSaleCar>>> listAllBrands(@Header("token") String token);

    @POST("vehicleSales/vehicle_type")
    Observable<Response<List<VehicleType>>> listVehicleTypes(@Header("token") String token);

    /**
     * The reply is parsed straight into the picker library's Province class inside an ArrayList,
     * so the server JSON has to fit that class's shape. getAgentAreas uses the app's own Prov bean
     * instead.
     */
    @POST("vehicleSales/all_address")
    Observable<Response<ArrayList<Province>>> getAreaList(@Header("token") String token, @Body JsonObject object);

    /**
     * Part of the vehicleSales/car/... group, which returns SaleCarNew and SaleCarDetailNew. The
     * older vehicleList and saleVehicleDetail routes return SaleCar and SaleCarDetail, so each
     * list item pairs with the detail call of its own group.
     */
    @POST("vehicleSales/car/info")
    Observable<Response<SaleCarDetailNew>> getSaleCarInfo(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/car/delete")
    Observable<Response<String>> deleteSaleCar(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/add/car")
    Observable<Response<String>> addSaleCar(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/car/sellerInfo")
    Observable<Response<SellerInfo>> getSellerInfo(@Header("token") String token, @Body JsonObject object);

    /**
     * The all-sellers and mine lists share the SaleCarNew item type and differ only by route. The
     * body carries paging and filters for both.
     */
    @POST("vehicleSales/car/allSellVehicleList")
    Observable<Response<ListResponse<SaleCarNew>>> listAllSellVehicles(@Header("token") String token, @Body JsonObject object);

    @POST("vehicleSales/car/mySellVehicleList")
    Observable<Response<ListResponse<SaleCarNew>>> listMySellVehicles(@Header("token") String token, @Body JsonObject object);

    /**
     * Checks the old pay password over a JSON body. setPayPassword and resetPayPassword further
     * down change it.
     */
    @POST("checkOldPayPassword")
    Observable<Response<String>> checkOldPayPassword(@Header("token") String token, @Body JsonObject object);

    @POST("psInfoUpdate")
    Observable<Response<String>> updateUserInfo(@Header("token") String token, @Body JsonObject object);

    /**
     * Despite its route name, the call posts a JSON body and reads back only a String payload.
     */
    @POST("toHomePage")
    Observable<Response<String>> uploadLocation(@Header("token") String token, @Body JsonObject object);

    @POST("add_auth_data")
    Observable<Response<String>> modifyAuthData(@Header("token") String token, @Body JsonObject object);

    /**
     * Read side of modifyAuthData. It is a GET with no parameters, so the token header alone
     * selects the data returned.
     */
    @GET("get_auth_data")
    Observable<Response<AuthData>> getAuthData(@Header("token") String token);

    @POST("toEnterPage")
    Observable<Response<String>> getEnterPage(@Header("token") String token, @Body JsonObject object);

    /**
     * Switches the current role through a JSON body. The reply is a String, so any refreshed user
     * data must come from a separate call such as getUserInfo.
     */
    @POST("switchIdentities")
    Observable<Response<String>> switchRole(@Header("token") String token, @Body JsonObject object);

    @POST("advise/add")
    Observable<Response<String>> feedback(@Header("token") String token, @Body JsonObject object);

    /**
     * Resets the login password without a token header, so it works with no session. All
     * identifying data must be in the body.
     */
    @POST("resetPassword")
    Observable<Response<String>> resetPassword(@Body JsonObject object);

    /**
     * Named login but posts to check_password with a token and returns a Boolean, not a User. It
     * checks a password within an existing session, while the token-less routes near the end of
     * the interface return User.
     */
    @POST("check_password")
    Observable<Response<Boolean>> login(@Header("token") String token, @Body JsonObject object);

    @GET("idcard_info")
    Observable<Response<IDCardInfo>> getIdCardInfo(@Header("token") String token);

    @GET("qrcode")
    Observable<Response<QRCode>> getMineQRCode(@Header("token") String token);

    /**
     * Returns past work addresses as a flat List. deleteAddress, on the order/ route, removes
     * entries by body.
     */
    @GET("order/historyAddress")
    Observable<Response<List<WorkAddress>>> getAddresses(@Header("token") String token);

    @POST("order/consultHistory")
    Observable<Response<List<ConsultativeHistory>>> listConsultHistory(@Header("token") String token, @Body JsonObject object);

    /**
     * The coupon query takes a body and returns a CouponResponse. getBrandDealerList is the GET
     * that lists brand dealers for the same coupon area.
     */
    @POST("order/selectOwnerCouponList")
    Observable<Response<CouponResponse>> getCouponList(@Header("token") String token, @Body JsonObject object);

    @GET("order/selectOwnerCouponBrandDealer")
    Observable<Response<List<BrandDealer>>> getBrandDealerList(@Header("token") String token);

    /**
     * The reply holds only an OrderId bean. Full order data is read through getOrderDetail.
     */
    @POST("order/createOrder")
    Observable<Response<OrderId>> createOrder(@Header("token") String token, @Body JsonObject object);

    @POST("toMakeUpOrderPage")
    Observable<Response<String>> toMakeUpOrderPage(@Header("token") String token, @Body JsonObject object);

    /**
     * ownerId is a primitive long and is always sent: ownerId 42 gives
     * order/getToolsByOwnerId?ownerId=42.
     */
    @GET("order/getToolsByOwnerId")
    Observable<Response<List<ToolsWithMakeUpOrder>>> listToolsByOwner(@Header("token") String token, @Query("ownerId") long ownerId);

    /**
     * The plate string is URL-encoded into the query. The reply is a List, so one plate can yield
     * several VehicleInfo entries or an empty list.
     */
    @GET("order/getVehicleInfoByPlate")
    Observable<Response<List<VehicleInfo>>> getVehicleInfoByPlate(@Header("token") String token, @Query("plate") String plate);

    /**
     * All three bounds are primitive ints and are always sent: vehicleType 1, min 25, max 50
     * becomes ?vehicleType=1&min=25&max=50. Whether the bounds are inclusive is decided by the
     * server.
     */
    @GET("order/someTonnageModel")
    Observable<Response<AllTonnageModelResponse>> getSomeTonnageModel(@Header("token") String token,
                                                                      @Query("vehicleType") int vehicleType,
                                                                      @Query("min") int min,
                                                                      @Query("max") int max);

    /**
     * The state comes back as a boxed Integer code read from the Response wrapper. userId is a
     * long and is always sent.
     */
    @GET("order/checkUserSignOrderIdentityState")
    Observable<Response<Integer>> checkUserSignOrderIdentityState(@Header("token") String token, @Query("userId") long userId);

    @GET("tools/getTools")
    Observable<Response<List<Tools>>> getTools(@Header("token") String token);

    /**
     * Changes tool status through a JSON body. getTools above reads the list back with only the
     * token.
     */
    @POST("tools/updateToolsStatus")
    Observable<Response<String>> updateTools(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleSearch")
    Observable<Response<ListResponse<Vehicle>>> listVehicles(@Header("token") String token, @Body JsonObject object);

    /**
     * Returns a plain List without paging. getLeaveDrivers and getDriverList below wrap their
     * results in ListResponse.
     */
    @POST("order/driverList")
    Observable<Response<List<DriverWithAdd>>> getOrderDrivers(@Header("token") String token, @Body JsonObject object);

    @POST("driver/invitAuthDriverList")
    Observable<Response<ListResponse<LeaveDriver>>> getLeaveDrivers(@Header("token") String token, @Body JsonObject object);

    @POST("order/driverOrderList")
    Observable<Response<ListResponse<OrderWithDriver>>> listDriverOrders(@Header("token") String token, @Body JsonObject object);

    @POST("order/allyOrderList")
    Observable<Response<ListResponse<Order>>> listAllyOrders(@Header("token") String token, @Body JsonObject object);

    /**
     * cancelAppeal and addAppeal both post JSON and read a String result. getAppealList and the
     * appeal order lists below supply the records they act on.
     */
    @POST("order/cancelAppeal")
    Observable<Response<String>> cancelAppeal(@Header("token") String token, @Body JsonObject object);

    @POST("order/appealOrder")
    Observable<Response<String>> addAppeal(@Header("token") String token, @Body JsonObject object);

    /**
     * getAppealOrderList and getUnAppealOrderList share the OrderWithModifyPaymentDate item type.
     * Only the route decides which set of orders comes back.
     */
    @POST("order/appealOrderList")
    Observable<Response<ListResponse<OrderWithModifyPaymentDate>>> getAppealOrderList(@Header("token") String token, @Body JsonObject object);

    @POST("order/appealList")
    Observable<Response<ListResponse<Appeal>>> getAppealList(@Header("token") String token, @Body JsonObject object);

    @POST("order/unAppealOrderList")
    Observable<Response<ListResponse<OrderWithModifyPaymentDate>>> getUnAppealOrderList(@Header("token") String token, @Body JsonObject object);

    /**
     * A GET with only the token, so the counts cover whatever the server ties to that session.
     */
    @GET("order/getOrderCount")
    Observable<Response<OrderCount>> getOrderCount(@Header("token") String token);

    @POST("order/driver_delete_order")
    Observable<Response<String>> deleteDriverOrder(@Header("token") String token, @Body JsonObject object);

    /**
     * openDigging is a separate route from vehicle/device/open, so digging vehicles and other
     * equipment are switched on by different methods with the same body style.
     */
    @POST("vehicle/device/openDigging")
    Observable<Response<String>> openVehicle(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/device/open")
    Observable<Response<String>> openEquipment(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/device/close")
    Observable<Response<String>> closeEquipment(@Header("token") String token, @Body JsonObject object);

    /**
     * vehicleId is a primitive int, so it is always sent and limited to the int range. Most other
     * ids in this interface are long.
     */
    @GET("vehicle/device/getAddress")
    Observable<Response<EquipmentAddress>> getEquipmentAddress(@Header("token") String token, @Query("vehicleId") int vehicleId);

    @POST("vehicle/trailer/address/delete ")
    Observable<Response<String>> deleteShipAddress(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/trailer/address/update ")
    Observable<Response<String>> editShipAddress(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/trailer/address/add ")
    Observable<Response<String>> addShipAddress(@Header("token") String token, @Body JsonObject object);

    /**
     * Takes only the token, so no paging or filter is sent. The three trailer address routes above
     * change the entries this call lists.
     */
    @GET("vehicle/trailer/address/list")
    Observable<Response<List<ShipAddress>>> getShipAddressList(@Header("token") String token);

    /**
     * The price arrives as a String payload, so the caller must parse it before any arithmetic.
     */
    @GET("vehicle/trailer/money")
    Observable<Response<String>> getPayPrice(@Header("token") String token);

    /**
     * Paging and filters for the driver list go in the JSON body. The result is wrapped in
     * ListResponse, unlike the plain List from getOrderDrivers.
     */
    @POST("driver/driverList")
    Observable<Response<ListResponse<DriverWithManager>>> getDriverList(@Header("token") String token, @Body JsonObject object);

    @POST("driver/inviteDriver")
    Observable<Response<String>> inviteDriver(@Header("token") String token, @Body JsonObject object);

    @POST("driver/cancel/driverInvite")
    Observable<Response<String>> cancelDriverInvite(@Header("token") String token, @Body JsonObject object);

    /**
     * Deletes messages through message/delete. deleteNotifyMessage further down posts to a
     * separate route, message/delete/notify.
     */
    @POST("message/delete")
    Observable<Response<String>> deleteMessage(@Header("token") String token, @Body JsonObject object);

    @POST("order/dealAbolishOrder")
    Observable<Response<String>> dealAbolishOrder(@Header("token") String token, @Body JsonObject object);

    @POST("order/refuseRefund")
    Observable<Response<String>> refuseRefund(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body. Retrofit sends an empty request body, so only the token header tells
     * the server which session to end.
     */
    @POST("logout")
    Observable<Response<String>> logout(@Header("token") String token);

    @POST("order/agreeRefund")
    Observable<Response<String>> agreeRefund(@Header("token") String token, @Body JsonObject object);

    /**
     * Returns every bank entry as a List. getUserBankCard below posts to a different route and
     * returns a single BankAccount.
     */
    @GET("salary/select_bank_info")
    Observable<Response<List<BankAccount>>> listBankInfo(@Header("token") String token);

    /**
     * Transaction records come back as a TradeResponse, not a ListResponse.
     * listTaxTransactionRecords reuses the same response type for tax records.
     */
    @POST("salary/transRrecordList")
    Observable<Response<TradeResponse>> listTransRecords(@Header("token") String token, @Body JsonObject object);

    /**
     * getCarOwners and listSalaryDrivers are POSTs with no body, so the token alone selects whose
     * owners or drivers come back.
     */
    @POST("salary/ownerList")
    Observable<Response<List<CarOwnerWithSalary>>> getCarOwners(@Header("token") String token);

    @POST("salary/driverList")
    Observable<Response<List<DriverWithSalary>>> listSalaryDrivers(@Header("token") String token);

    @POST("salary/navite")
    Observable<Response<IncomeQrCode>> getNativeIncomeQrCode(@Header("token") String token, @Body JsonObject object);

    /**
     * The balance is a boxed Double inside the Response wrapper. The POST has no body, so only the
     * token header chooses the wallet.
     */
    @POST("salary/wallet")
    Observable<Response<Double>> getWalletBalance(@Header("token") String token);

    @POST("salary/manual/recharge")
    Observable<Response<String>> manualRecharge(@Header("token") String token, @Body JsonObject object);

    @POST("salary/complete/recharge")
    Observable<Response<String>> completeRecharge(@Header("token") String token, @Body JsonObject object);

    /**
     * The WeChat recharge returns a structured WeChatPay bean, while rechargeAlipay below returns
     * only a String. Callers therefore handle the two payment replies differently; the equipment
     * and trailer payment routes further down follow the same split.
     */
    @POST("salary/wxpay/recharge")
    Observable<Response<WeChatPay>> rechargeByWechat(@Header("token") String token, @Body JsonObject object);

    @POST("salary/alipay/recharge")
    Observable<Response<String>> rechargeAlipay(@Header("token") String token, @Body JsonObject object);

    @POST("salary/transRrecordDelete")
    Observable<Response<String>> deleteTransRecord(@Header("token") String token, @Body JsonObject object);

    @POST("salary/rejectSalaryGrant")
    Observable<Response<String>> disagreeSalary(@Header("token") String token, @Body JsonObject object);

    /**
     * Withdrawal and the three toaccount transfers below all post JSON and return a String. Amount
     * and destination fields are set by the caller in the body.
     */
    @POST("salary/manual/withdraw_money")
    Observable<Response<String>> manualWithdraw(@Header("token") String token, @Body JsonObject object);

    @POST("salary/alipay/toaccount")
    Observable<Response<String>> transferToAccount(@Header("token") String token, @Body JsonObject object);

    @POST("salary/wxpay/toaccount")
    Observable<Response<String>> transferToWechat(@Header("token") String token, @Body JsonObject object);

    @POST("salary/toaccount")
    Observable<Response<String>> transferToBank(@Header("token") String token, @Body JsonObject object);

    /**
     * One salary detail comes back from a body request. The owner and driver history calls below
     * both return SalaryHistoryWithOwnerResponse and differ only in route.
     */
    @POST("salary/salaryDetail")
    Observable<Response<SalaryDetail>> getSalaryDetail(@Header("token") String token, @Body JsonObject object);

    @POST("salary/owner/salaryHistory")
    Observable<Response<SalaryHistoryWithOwnerResponse>> getSalaryHistory(@Header("token") String token, @Body JsonObject object);

    @POST("salary/driver/salaryHistory")
    Observable<Response<SalaryHistoryWithOwnerResponse>> getDriverSalaryHistory(@Header("token") String token, @Body JsonObject object);

    @POST("salary/userInvoicePay")
    Observable<Response<String>> payInvoice(@Header("token") String token, @Body JsonObject object);

    /**
     * Invoice applications are listed under the userinvoice/ prefix, not the invoice/ routes
     * further down, though payInvoice above sits under salary/.
     */
    @POST("userinvoice/orderList")
    Observable<Response<ListResponse<UserInvoiceApply>>> listUserInvoiceApplies(@Header("token") String token, @Body JsonObject object);

    /**
     * Each map entry becomes one URL-encoded query parameter, so {page=1, pageSize=10} produces
     * ?page=1&pageSize=10 in the map's iteration order. Retrofit throws IllegalArgumentException
     * for a null map, a null key or a null value.
     */
    @GET("salary/toAccountRecord")
    Observable<Response<ListResponse<ToAccountRecord>>> listToAccountRecords(@Header("token") String token, @QueryMap HashMap<String, String> map);

    @POST("salary/deleteToAccountRecord")
    Observable<Response<String>> deleteToAccountRecord(@Header("token") String token, @Body JsonObject object);

    /**
     * getOverTimeList and getLeaveRecords return plain Lists. The driver leave list further down
     * pages through ListResponse instead.
     */
    @POST("salary/overtimeRecord")
    Observable<Response<List<OverTime>>> getOverTimeList(@Header("token") String token, @Body JsonObject object);

    @POST("salary/leaveRecord")
    Observable<Response<List<LeaveWithDriver>>> getLeaveRecords(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body that returns an OrderSettleResponse. The token is its only input.
     */
    @POST("salary/orderSettle")
    Observable<Response<OrderSettleResponse>> getOrderSettle(@Header("token") String token);

    @GET("salary/bankCardInfo")
    Observable<Response<BankCardInfo>> getBankCardInfo(@Header("token") String token);

    /**
     * Unbinding sends no body, so the token alone tells the server which bound card to remove.
     */
    @POST("salary/bank_card_untie")
    Observable<Response<String>> unbindBankCard(@Header("token") String token);

    /**
     * id is an int here but a long in getTradeDetail, so the two record kinds cannot
     * share an id-holding variable without a cast.
     */
    @GET("salary/transRrecordInfo")
    Observable<Response<TradeDetail>> getTransRecordInfo(@Header("token") String token, @Query("id") int id);

    /**
     * Unbinding sends no body and relies only on the token. addAliPayNumber further down binds a
     * number through a JSON body, and getAliPayNumber reads it.
     */
    @POST("salary/ali_pay_number_untie")
    Observable<Response<String>> unbindAliPayNumber(@Header("token") String token);

    @POST("salary/select_ali_pay_number")
    Observable<Response<AliPayInfo>> getAliPayNumber(@Header("token") String token);

    /**
     * Posts to salary/accountInfo with a body. queryUser below reaches order/accountInfo by GET
     * with an account query, and both parse into UserInfoWithTranfer.
     */
    @POST("salary/accountInfo")
    Observable<Response<UserInfoWithTranfer>> getAccountInfo(@Header("token") String token, @Body JsonObject object);

    @GET("order/accountInfo")
    Observable<Response<UserInfoWithTranfer>> queryUser(@Header("token") String token, @Query("account") String account);

    /**
     * The three equipment payment methods share one body style and vary by channel: wallet and
     * Alipay return a String, WeChat returns a WeChatPay bean.
     */
    @POST("salary/walletPay/equipment")
    Observable<Response<String>> payEquipmentByWallet(@Header("token") String token, @Body JsonObject object);

    @POST("salary/alipay/equipment")
    Observable<Response<String>> payEquipmentByAlipay(@Header("token") String token, @Body JsonObject object);

    @POST("salary/wxpay/equipment")
    Observable<Response<WeChatPay>> requestWeChatPay(@Header("token") String token, @Body JsonObject object);

    /**
     * The trailer payments mirror the equipment ones with the same return types per channel,
     * posting to the walletPay, alipay and wxpay trailer routes.
     */
    @POST("salary/walletPay/trailer")
    Observable<Response<String>> payByBalance(@Header("token") String token, @Body JsonObject object);

    @POST("salary/alipay/trailer")
    Observable<Response<String>> payByAlipay(@Header("token") String token, @Body JsonObject object);

    @POST("salary/wxpay/trailer")
    Observable<Response<WeChatPay>> payByWeChat(@Header("token") String token, @Body JsonObject object);

    /**
     * The number is a String query parameter and is omitted if null. The reply is a RechargeInfo
     * bean for the manual recharge flow started by manualRecharge.
     */
    @GET("salary/manual/recharge/info")
    Observable<Response<RechargeInfo>> getManualRechargeInfo(@Header("token") String token, @Query("number") String number);

    /**
     * Looks up recommenders by mobile number and returns a List, so no match gives an empty list
     * rather than a single null bean.
     */
    @GET("vehicle/getRcommender")
    Observable<Response<List<Recommender>>> getRecommenders(@Header("token") String token, @Query("mobile") String mobile);

    @POST("salary/add_ali_pay_number")
    Observable<Response<String>> addAliPayNumber(@Header("token") String token, @Body JsonObject object);

    /**
     * The query name is vehicle_id in snake case, unlike vehicleId in getEquipmentAddress. Each name
     * must match its own server route.
     */
    @GET("vehicle/get_vehicle_data")
    Observable<Response<VehicleData>> getVehicleData(@Header("token") String token, @Query("vehicle_id") int vehicle_id);

    /**
     * Write side of getVehicleData. It sends a JSON body rather than the vehicle_id query
     * parameter used for reading.
     */
    @POST("vehicle/update_data")
    Observable<Response<String>> updateVehicleData(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body that returns vehicle types with counts. listVehicleTypes earlier returns
     * the sale-side VehicleType list instead.
     */
    @POST("vehicle/listVehicleType")
    Observable<Response<List<VehicleWithCount>>> listVehicleTypesWithCount(@Header("token") String token);

    /**
     * listWorkTonnage, getVehicleTonnageList and updateWorkTonnage all take JSON bodies.
     * getWorkWeights near the end returns the same WorkWeight list from vehicle/getWorkTonnage.
     */
    @POST("vehicle/listWorkTonnage")
    Observable<Response<List<WorkWeight>>> listWorkTonnage(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/listTonnage")
    Observable<Response<List<VehicleTonnage>>> getVehicleTonnageList(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/tonnageChange")
    Observable<Response<String>> updateWorkTonnage(@Header("token") String token, @Body JsonObject object);

    /**
     * Assigning a driver uses the vehicle/driverSwitch route with a JSON body, separate from the
     * driver/ routes further down.
     */
    @POST("vehicle/driverSwitch")
    Observable<Response<String>> distributeDriver(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleDelete")
    Observable<Response<String>> deleteCar(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleStatusChange")
    Observable<Response<String>> changeVehicleStatus(@Header("token") String token, @Body JsonObject object);

    /**
     * The state is a boxed Integer code from a GET with only the token.
     */
    @GET("vehicle/check")
    Observable<Response<Integer>> getTalentMarketState(@Header("token") String token);

    /**
     * Five methods post to vehicle/vehicleDetail and differ only in declared payload type. The
     * converter parses the same reply into the bean named by the chosen method, so the caller
     * picks the one that matches the vehicle's kind. A mismatch is not an HTTP error; it shows
     * only in how the body maps onto that bean.
     */
    @POST("vehicle/vehicleDetail")
    Observable<Response<VehicleDetail>> getVehicleDetail(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleDetail")
    Observable<Response<VehicleTower>> getTowerVehicleDetail(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleDetail")
    Observable<Response<VehicleCrawlerCrane>> getCrawlerCraneVehicleDetail(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleDetail")
    Observable<Response<VehicleDigging>> getDiggingVehicleDetail(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/vehicleDetail")
    Observable<Response<VehicleTruck>> getTruckVehicleDetail(@Header("token") String token, @Body JsonObject object);

    /**
     * A separate towerDetail route that returns TowerDetail, distinct from the VehicleTower
     * payload that getTowerVehicleDetail reads from vehicleDetail.
     */
    @POST("vehicle/towerDetail")
    Observable<Response<TowerDetail>> getTowerDetail(@Header("token") String token, @Body JsonObject object);

    /**
     * id is a primitive int and is always sent. The reply is a List of MonitorInfo entries.
     */
    @GET("monitor/condition")
    Observable<Response<List<MonitorInfo>>> getMonitorList(@Header("token") String token, @Query("id") int id);

    /**
     * Each vehicle kind has its own entry route: tower, crawler crane, truck crane and digging.
     * All four return EnterResponse, matching the per-kind detail variants above.
     */
    @POST("vehicle/townerEnter")
    Observable<Response<EnterResponse>> submitTowerEnter(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/crawlerCraneEnter")
    Observable<Response<EnterResponse>> enterCrawlerCrane(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/truckCraneEnter")
    Observable<Response<EnterResponse>> submitEnter(@Header("token") String token, @Body JsonObject object);

    @POST("vehicle/diggingEnter")
    Observable<Response<EnterResponse>> submitWaJi(@Header("token") String token, @Body JsonObject object);

    /**
     * Setting the pay password sends no token header, while resetPayPassword just below carries
     * one. All data for this call must be in the body.
     */
    @POST("mfPaymentPWD")
    Observable<Response<String>> setPayPassword(@Body JsonObject object);

    //    重置支付密码
    @POST("app/restPayPassword")
    Observable<Response<String>> resetPayPassword(@Header("token") String token, @Body JsonObject object);

    /**
     * Deletes a work record by body. getWorkRecordList further down pages the same records through
     * ListResponse.
     */
    @POST("driver/workRecordDelete")
    Observable<Response<String>> deleteWorkRecord(@Header("token") String token, @Body JsonObject object);

    @POST("driver/ownerEntryTonnageList")
    Observable<Response<List<Weight>>> listOwnerEntryTonnages(@Header("token") String token, @Body JsonObject object);

    /**
     * getDriverDetails and dismissDriver both take the driver from fields in the JSON body, not
     * from a typed id parameter.
     */
    @POST("driver/driverDetails")
    Observable<Response<DriverInfo>> getDriverDetails(@Header("token") String token, @Body JsonObject object);

    @POST("driver/dismissDriver")
    Observable<Response<String>> dismissDriver(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body, so the token alone decides which car owner comes back.
     */
    @POST("driver/myOwnerInfo")
    Observable<Response<MyCarOwner>> getMyCarOwner(@Header("token") String token);

    /**
     * Posts to driver/authenticationDetails with a body. getAuthInfo further down reaches a
     * separate authenticationDetails route with no body, and both return AuthInfo.
     */
    @POST("driver/authenticationDetails")
    Observable<Response<AuthInfo>> getSkillAuthInfo(@Header("token") String token, @Body JsonObject object);

    /**
     * Past owners are paged through ListResponse, with paging in the JSON body.
     */
    @POST("driver/historyOwner")
    Observable<Response<ListResponse<CarOwnerHistory>>> getHistoryCarOwnerList(@Header("token") String token, @Body JsonObject object);

    @POST("driver/open_success")
    Observable<Response<String>> openSuccess(@Header("token") String token, @Body JsonObject object);

    @POST("driver/driverInsurancePhoto")
    Observable<Response<String>> updateDriver(@Header("token") String token, @Body JsonObject object);

    @POST("driver/open_deviced")
    Observable<Response<String>> openDriverDevice(@Header("token") String token, @Body JsonObject object);

    @POST("driver/apply_operate")
    Observable<Response<String>> applyOperate(@Header("token") String token, @Body JsonObject object);

    @POST("driver/agreeDriverContinue ")
    Observable<Response<String>> dealOtherInvite(@Header("token") String token, @Body JsonObject object);

    @POST("driver/driverLeave")
    Observable<Response<String>> leaveDriver(@Header("token") String token, @Body JsonObject object);

    @POST("driver/continueContract")
    Observable<Response<String>> continueDriverContract(@Header("token") String token, @Body JsonObject object);

    /**
     * Lists invites as ListResponse<Invite>. dealInvite just below answers one of them through a
     * separate route.
     */
    @POST("driver/driverOwnerInvite")
    Observable<Response<ListResponse<Invite>>> getMyInviteList(@Header("token") String token, @Body JsonObject object);

    @POST("driver/dealDriverOwnerInvite")
    Observable<Response<String>> dealInvite(@Header("token") String token, @Body JsonObject object);

    @POST("driver/driverDelete")
    Observable<Response<String>> deleteDriverRecord(@Header("token") String token, @Body JsonObject object);

    /**
     * Lives under order/ yet returns drivers as DriverWithDistribute, used where an order assigns
     * drivers.
     */
    @POST("order/listOwnerDriver")
    Observable<Response<List<DriverWithDistribute>>> listOwnerDrivers(@Header("token") String token, @Body JsonObject object);

    /**
     * Drivers list their leaves as LeaveWithDriver. The owner-side list getLeaveList returns
     * LeaveWithCarOwner from ownerDealLeaveList.
     */
    @POST("driver/driverLeaveList")
    Observable<Response<ListResponse<LeaveWithDriver>>> listDriverLeaves(@Header("token") String token, @Body JsonObject object);

    @POST("driver/ownerDealLeave")
    Observable<Response<String>> changeLeaveState(@Header("token") String token, @Body JsonObject object);

    @POST("driver/ownerDealLeaveList")
    Observable<Response<ListResponse<LeaveWithCarOwner>>> getLeaveList(@Header("token") String token, @Body JsonObject object);

    @POST("driver/ownerDeleteLeave")
    Observable<Response<String>> deleteLeave(@Header("token") String token, @Body JsonObject object);

    /**
     * Customer price list and edit. The partner price routes further down use VehiclePriceWithAlly
     * and VehiclePriceWithApply instead of VehiclePrice.
     */
    @POST("customer/vehicle_price_list")
    Observable<Response<ListResponse<VehiclePrice>>> getVehiclePriceList(@Header("token") String token, @Body JsonObject object);

    @POST("customer/modify_vehicle_price")
    Observable<Response<String>> modifyVehiclePrice(@Header("token") String token, @Body JsonObject object);

    @POST("order/listSchedule")
    Observable<Response<List<WorkTimeWithMonth>>> getWorkTimeWithMonthList(@Header("token") String token, @Body JsonObject object);

    /**
     * Order lists here and in listAllyOrders and getOrders share the Order item type. Only the
     * route and body decide which orders come back.
     */
    @POST("order/orderList")
    Observable<Response<ListResponse<Order>>> listOrders(@Header("token") String token, @Body JsonObject object);

    /**
     * The body selects the order. The reply is the full OrderDetail bean, as opposed to the bare
     * OrderId from createOrder.
     */
    @POST("order/orderDetail")
    Observable<Response<OrderDetail>> getOrderDetail(@Header("token") String token, @Body JsonObject object);

    @POST("order/closeOrder")
    Observable<Response<String>> closeOrder(@Header("token") String token, @Body JsonObject object);

    @POST("order/breakFaithUserList")
    Observable<Response<ListResponse<BreakFaithUser>>> getBreakFaithUserList(@Header("token") String token, @Body JsonObject object);

    @POST("order/delete_order")
    Observable<Response<String>> deleteOrder(@Header("token") String token, @Body JsonObject object);

    @POST("order/addOrderUser")
    Observable<Response<String>> submitOrder(@Header("token") String token, @Body JsonObject object);

    @POST("order/selectEquipmentAmountRecord")
    Observable<Response<ListResponse<Order>>> getOrders(@Header("token") String token, @Body JsonObject object);

    /**
     * Changes an order's payment date by body. getOrdersWithModifyPaymentDate lists unpaid orders
     * and getModifyRecords reads the change history per order.
     */
    @POST("order/modifyPaymentDate")
    Observable<Response<String>> modifyPaymentDate(@Header("token") String token, @Body JsonObject object);

    @POST("order/unPaymentOrderList")
    Observable<Response<ListResponse<OrderWithModifyPaymentDate>>> getOrdersWithModifyPaymentDate(@Header("token") String token, @Body JsonObject object);

    /**
     * orderId is a primitive long and is always sent: 1001 yields ?orderId=1001.
     */
    @GET("order/getModifyPaymentRecord")
    Observable<Response<List<ModifyRecord>>> getModifyRecords(@Header("token") String token, @Query("orderId") long orderId);

    /**
     * The query name is order_id, unlike orderId in getModifyRecords. The server route
     * decides which one it reads.
     */
    @GET("order/order_stages_list")
    Observable<Response<PayRecord>> getPayRecord(@Header("token") String token, @Query("order_id") long order_id);

    /**
     * The refund detail takes its order from the body. getRefundDateSection below uses a String
     * orderNumber query rather than a numeric id.
     */
    @POST("order/refundDetail")
    Observable<Response<RefundDetail>> getRefundDetail(@Header("token") String token, @Body JsonObject object);

    @POST("order/newDriver")
    Observable<Response<String>> addOrderDriver(@Header("token") String token, @Body JsonObject object);

    /**
     * aheadSettlement, agreePostpone and refusePostpone all post JSON and return only a String
     * result.
     */
    @POST("order/aheadSettlement")
    Observable<Response<String>> aheadSettlement(@Header("token") String token, @Body JsonObject object);

    @POST("order/agreePostpone")
    Observable<Response<String>> agreePostpone(@Header("token") String token, @Body JsonObject object);

    @POST("order/refusePostpone")
    Observable<Response<String>> refusePostpone(@Header("token") String token, @Body JsonObject object);

    @POST("order/delete_address")
    Observable<Response<String>> deleteAddress(@Header("token") String token, @Body JsonObject object);

    @GET("order/selectRefundDateSection")
    Observable<Response<RefundDateSection>> getRefundDateSection(@Header("token") String token, @Query("orderNumber") String orderNumber);

    /**
     * getOrderWithInvoiceList and listOrdersWithInvoice share OrderWithInvoice items but hit
     * invoice/orderList and invoice/orderListWithInvoice respectively.
     */
    @POST("invoice/orderList")
    Observable<Response<ListResponse<OrderWithInvoice>>> getOrderWithInvoiceList(@Header("token") String token, @Body JsonObject object);

    @POST("invoice/add")
    Observable<Response<String>> makeInvoice(@Header("token") String token, @Body JsonObject object);

    /**
     * invoiceId is a primitive long and is always sent, so one detail is fetched per call.
     */
    @GET("invoice/detail")
    Observable<Response<Invoice>> getInvoiceDetail(@Header("token") String token, @Query("invoiceId") long invoiceId);

    /**
     * The invoice list returns InvoiceResponse rather than ListResponse, so its paging fields, if
     * any, live in that bean.
     */
    @POST("invoice/list")
    Observable<Response<InvoiceResponse>> getInvoiceList(@Header("token") String token, @Body JsonObject object);

    @POST("invoice/orderListWithInvoice")
    Observable<Response<ListResponse<OrderWithInvoice>>> listOrdersWithInvoice(@Header("token") String token, @Body JsonObject object);

    @POST("invoice/taxTransRecordDelete")
    Observable<Response<String>> deleteTaxTransRecord(@Header("token") String token, @Body JsonObject object);

    /**
     * Tax records reuse TradeResponse from listTransRecords. getTradeDetail below fetches one
     * record by id.
     */
    @POST("invoice/taxTransactionRecordList")
    Observable<Response<TradeResponse>> listTaxTransactionRecords(@Header("token") String token, @Body JsonObject object);

    @GET("invoice/taxTransactionRecordInfo")
    Observable<Response<TradeDetail>> getTradeDetail(@Header("token") String token, @Query("id") long id);

    /**
     * Binding posts a JSON body, and getSalesmanInfo reads the bound salesman back with only the
     * token.
     */
    @POST("salesman/bindAgentSalesman")
    Observable<Response<String>> bindSalesman(@Header("token") String token, @Body JsonObject object);

    @GET("salesman/getAgentSalesmanInfo")
    Observable<Response<SalesmanInfo>> getSalesmanInfo(@Header("token") String token);

    /**
     * The engineering routes split into sent projects (SendProject) and accepted projects
     * (AcceptProject), each with its own list, update and delete routes.
     */
    @POST("engineering/psProjectList")
    Observable<Response<ListResponse<SendProject>>> listPsProjects(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/psAcceptProjectList")
    Observable<Response<ListResponse<AcceptProject>>> listPsAcceptProjects(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/acceptProject")
    Observable<Response<String>> acceptProject(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/deleteAcceptProject")
    Observable<Response<String>> deleteAcceptProject(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/deleteProject")
    Observable<Response<String>> deleteProject(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/distributeProject")
    Observable<Response<String>> distributeProject(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/updateAcceptProject")
    Observable<Response<String>> updateAcceptProject(@Header("token") String token, @Body JsonObject object);

    @POST("engineering/updateProject")
    Observable<Response<String>> updateProject(@Header("token") String token, @Body JsonObject object);

    /**
     * Releasing a video posts JSON, while the file itself is sent by uploadVideo through
     * multipart.
     */
    @POST("video/releaseVideo")
    Observable<Response<String>> releaseVideo(@Header("token") String token, @Body JsonObject object);

    @POST("video/videoLoad")
    Observable<Response<ListResponse<Video>>> getMyVideos(@Header("token") String token, @Body JsonObject object);

    /**
     * index/allList and video/videoLoad both return ListResponse<Video> and differ only by route
     * and body.
     */
    @POST("index/allList")
    Observable<Response<ListResponse<Video>>> listAllVideos(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body that returns a HomeInfoResponse. The index/ list routes below fetch the
     * home feed sections separately.
     */
    @POST("index/homeInfo")
    Observable<Response<HomeInfoResponse>> getHomeInfo(@Header("token") String token);

    @POST("index/vehicleIndex")
    Observable<Response<ListResponse<SaleCar>>> listVehicleIndex(@Header("token") String token, @Body JsonObject object);

    @POST("index/recruitList")
    Observable<Response<ListResponse<EmploymentWithHome>>> listRecruitHome(@Header("token") String token, @Body JsonObject object);

    @POST("index/jobwantList")
    Observable<Response<ListResponse<JobWantedWithHome>>> listJobWantedHome(@Header("token") String token, @Body JsonObject object);

    @POST("index/indexProjectList")
    Observable<Response<ListResponse<SendProjectWithHome>>> listIndexProjects(@Header("token") String token, @Body JsonObject object);

    @POST("index/indexAcceptProjectList")
    Observable<Response<ListResponse<AcceptProjectWithHome>>> listIndexAcceptProjects(@Header("token") String token, @Body JsonObject object);

    /**
     * Publishing and listing job posts (Employment) and job wants (JobWanted) use separate
     * recruit/ routes, each with its own delete.
     */
    @POST("recruit/recruitOwner")
    Observable<Response<String>> publishEmployment(@Header("token") String token, @Body JsonObject object);

    @POST("recruit/recruitList")
    Observable<Response<ListResponse<Employment>>> getMyEmploymentList(@Header("token") String token, @Body JsonObject object);

    @POST("recruit/recruitWant")
    Observable<Response<String>> publishJobWanted(@Header("token") String token, @Body JsonObject object);

    @POST("recruit/recruitWantList")
    Observable<Response<ListResponse<JobWanted>>> listRecruitWants(@Header("token") String token, @Body JsonObject object);

    @POST("recruit/deleteWantRecruit")
    Observable<Response<String>> deleteWantRecruit(@Header("token") String token, @Body JsonObject object);

    @POST("recruit/deleteRecruit")
    Observable<Response<String>> deleteEmployment(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body, unlike getSkillAuthInfo, which sends a body to the driver/ route.
     */
    @POST("authenticationDetails")
    Observable<Response<AuthInfo>> getAuthInfo(@Header("token") String token);

    @POST("ownerauth")
    Observable<Response<String>> ownerAuth(@Header("token") String token, @Body JsonObject object);

    @POST("driverauth")
    Observable<Response<String>> submitDriverCertificate(@Header("token") String token, @Body JsonObject object);

    @POST("switchSkills")
    Observable<Response<String>> switchSkill(@Header("token") String token, @Body JsonObject object);

    /**
     * listSkills and getSkills both return List<Skill> but post to skills and skillsList
     * respectively, with no body.
     */
    @POST("skills")
    Observable<Response<List<Skill>>> listSkills(@Header("token") String token);

    @POST("skillsList")
    Observable<Response<List<Skill>>> getSkills(@Header("token") String token);

    @GET("getCompanyInfo")
    Observable<Response<CompanyInfo>> getCompanyInfo(@Header("token") String token);

    /**
     * Returns the same User bean as the login calls, but by token and without a body.
     */
    @POST("userInfo")
    Observable<Response<User>> getUserInfo(@Header("token") String token);

    /**
     * Query paging as in getOldCustomers. Both ints are always sent.
     */
    @GET("partner/bind_partner_list")
    Observable<Response<ListResponse<AllyWithList>>> getAllyList(@Header("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("partner/vehicle_price_list")
    Observable<Response<ListResponse<VehiclePriceWithAlly>>> getVehiclePriceWithAllyList(@Header("token") String token, @Body JsonObject object);

    @POST("partner/vehicle_price_apply_with_owner")
    Observable<Response<ListResponse<VehiclePriceWithApply>>> getVehiclePriceApplyList(@Header("token") String token, @Body JsonObject object);

    @POST("partner/vehicle_price_apply_with_partner")
    Observable<Response<ListResponse<VehiclePriceWithApply>>> getAllyPriceApplyList(@Header("token") String token, @Body JsonObject object);

    @POST("partner/modify_vehicle_price_apply")
    Observable<Response<String>> modifyVehiclePriceWithAlly(@Header("token") String token, @Body JsonObject object);

    @POST("partner/vehicle_price_apply_audit")
    Observable<Response<String>> auditVehiclePriceApply(@Header("token") String token, @Body JsonObject object);

    /**
     * Both query names are snake case and both values are always sent: type 3 and partner 42 yield
     * ?vehicle_type=3&partner_id=42.
     */
    @GET("partner/get_partner_tonnage")
    Observable<Response<List<VehicleTonnageWithAllyCar>>> getAllyVehicleTonnageList(@Header("token") String token, @Query("vehicle_type") int vehicle_type, @Query("partner_id") long partner_id);

    @GET("partner/find_partner_by_mobile")
    Observable<Response<Ally>> searchUserByMobile(@Header("token") String token, @Query("mobile") String mobile);

    @POST("partner/relieve_partner")
    Observable<Response<String>> unbindAlly(@Header("token") String token, @Body JsonObject object);

    /**
     * inviteAlly and invitePartners are separate routes, mirroring inviteCustomer and
     * inviteCustomers for customers.
     */
    @POST("partner/invite_partner")
    Observable<Response<String>> inviteAlly(@Header("token") String token, @Body JsonObject object);

    @POST("partner/invite_partners")
    Observable<Response<String>> invitePartners(@Header("token") String token, @Body JsonObject object);

    /**
     * id is a primitive int, unlike the long partner_id used in getAllyVehicleTonnageList.
     */
    @GET("partner/get_partner_info")
    Observable<Response<AllyInfo>> getAllyInfo(@Header("token") String token, @Query("id") int id);

    @GET("partner/bind_partner_list_info")
    Observable<Response<List<AllyWithInvited>>> listBoundPartnerInfo(@Header("token") String token);

    /**
     * Takes its query as a Map. Each entry is URL-encoded into the query string, and any null key
     * or value makes Retrofit throw.
     */
    @GET("partner/get_partner_vehicle_list")
    Observable<Response<ListResponse<AllyCar>>> getAllyCarList(@Header("token") String token, @QueryMap Map<String, String> map);

    @POST("partner/update_bind_state")
    Observable<Response<String>> replyAllyInvite(@Header("token") String token, @Body JsonObject object);

    /**
     * type is a String and is dropped when null, while invite_type is a primitive int and is
     * always sent, along with page and pageSize.
     */
    @GET("partner/invite_partner_list")
    Observable<Response<ListResponse<InviteWithAlly>>> listInvitePartners(@Header("token") String token,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("type") String type,
                                                                          @Query("invite_type") int invite_type);

    /**
     * Returns every bound customer as one List, while getOldCustomers pages them.
     */
    @GET("customer/bind_customer_list_info")
    Observable<Response<List<OldCustomer>>> listBoundCustomerInfo(@Header("token") String token);

    @POST("partner/apply_install_device")
    Observable<Response<String>> acceptAllyInviteWithVehicle(@Header("token") String token, @Body JsonObject object);

    // wallet

    @POST("salary/add_bank_card")
    Observable<Response<String>> addBankCard(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body that returns a single BankAccount. addBankCard and deleteBankInfo change
     * the stored cards.
     */
    @POST("salary/select_user_bank_card")
    Observable<Response<BankAccount>> getUserBankCard(@Header("token") String token);

    @POST("salary/delete_bank_info")
    Observable<Response<String>> deleteBankInfo(@Header("token") String token, @Body JsonObject object);

    /**
     * money is a double. By default Retrofit turns it into text with toString, so 100.5 is sent as
     * money=100.5 and ten million as money=1.0E7.
     */
    @GET("salary/get_procedures_money")
    Observable<Response<ProceduresMoney>> getProceduresMoney(@Header("token") String token, @Query("money") double money);

    /**
     * Same double formatting as getProceduresMoney, but on the select_procedures_money route.
     */
    @GET("salary/select_procedures_money")
    Observable<Response<ProceduresMoney>> getSelectProceduresMoney(@Header("token") String token, @Query("money") double money);

    @GET("salary/unfreezeApplyInfo")
    Observable<Response<UnfreezeApplyInfo>> getUnfreezeApplyInfo(@Header("token") String token);

    /**
     * Submits an unfreeze request by body. getUnfreezeApplyInfo above reads the related info with
     * only the token.
     */
    @POST("salary/unfreezeApply")
    Observable<Response<String>> applyUnfreeze(@Header("token") String token, @Body JsonObject object);


    @Multipart
    @POST("file/uploadImage")
    Observable<Response<List<String>>> uploadImages(@Header("token") String token, @Part List<MultipartBody.Part> list);

    /**
     * Same multipart form as uploadImages, but the reply is a single VideoInfo bean.
     */
    @Multipart
    @POST("file/uploadVideo")
    Observable<Response<VideoInfo>> uploadVideo(@Header("token") String token, @Part List<MultipartBody.Part> list);

    @GET("agent/areaList")
    Observable<Response<ArrayList<Prov>>> getAgentAreas(@Header("token") String token);

    @POST("agent/apply")
    Observable<Response<String>> applyAgent(@Header("token") String token, @Body JsonObject object);

    /**
     * Agent applications are paged by query with two ints, both always sent.
     */
    @GET("agent/applyList")
    Observable<Response<ListResponse<AgentApply>>> getAgentApplyList(@Header("token") String token, @Query("page") int page,
                                                                             @Query("pageSize") int pageSize);

    @POST("driver/workRecord")
    Observable<Response<ListResponse<WorkRecord>>> getWorkRecordList(@Header("token") String token, @Body JsonObject object);

    /**
     * type is a boxed Integer, so a null drops the parameter and the request goes to
     * getDurationSet with no type at all, while 2 sends ?type=2.
     */
    @GET("getDurationSet")
    Observable<Response<Integer>> getDurationSet(@Header("token") String token, @Query("type") Integer type);

    /**
     * Multipart like uploadImages, but the reply is an UploadIdCardImageResponse bean instead of a
     * list of strings.
     */
    @Multipart
    @POST("file/uploadIdCardImage")
    Observable<Response<UploadIdCardImageResponse>> uploadIdCardImage(@Header("token") String token, @Part List<MultipartBody.Part> list);

    /**
     * Sends no token and no parameters. The reply is a Captcha bean.
     */
    @GET("slider/captcha")
    Observable<Response<Captcha>> getSliderCaptcha();

    @POST("report/video/")
    Observable<Response<String>> reportVideo(@Header("token") String token, @Body JsonObject object);

    @POST("video/videoComment")
    Observable<Response<String>> commentVideo(@Header("token") String token, @Body JsonObject object);

    /**
     * Comments are paged through ListResponse<CommentWithVideo>, with the video and paging chosen
     * in the body.
     */
    @POST("video/videoCommentList")
    Observable<Response<ListResponse<CommentWithVideo>>> listVideoComments(@Header("token") String token, @Body JsonObject object);

    /**
     * A POST with no body that returns counts as a VideoCount bean.
     */
    @POST("video/videoReleateCount")
    Observable<Response<VideoCount>>getVideoCount(@Header("token") String token);

    @POST("video/videoDelete")
    Observable<Response<String>>deleteVideos(@Header("token") String token, @Body JsonObject object);

    @POST("video/collectVideo")
    Observable<Response<String>>collectVideo(@Header("token") String token, @Body JsonObject object);

    /**
     * Returns the same WorkWeight list as listWorkTonnage, but from vehicle/getWorkTonnage.
     */
    @POST("vehicle/getWorkTonnage")
    Observable<Response<List<WorkWeight>>> getWorkWeights(@Header("token") String token, @Body JsonObject object);

    /**
     * Sends no token header and returns a User, like the other login routes below.
     */
    @POST("login_fingerprint")
    Observable<Response<User>> loginWithFingerprint(@Body JsonObject object);

    /**
     * The only method without the Response wrapper. It returns the raw OkHttp ResponseBody, which
     * the caller must read and close to release the connection, and it sends neither token nor
     * parameters.
     */
    @GET("a")
    Observable<ResponseBody> getRawResponse();

    /**
     * Sends no token. mobile and mach go in the query and are each dropped if null. The reply says
     * through IsOpenFace whether face login is enabled.
     */
    @GET("check_face_fingerprint")
    Observable<Response<IsOpenFace>> isOpenFace(@Query("mobile") String mobile, @Query("mach") String mach);

    /**
     * Changes face state with the token and a body, while isOpenFace reads it without a token.
     */
    @POST("open_face")
    Observable<Response<String>> updateFaceState(@Header("token") String token, @Body JsonObject object);

    /**
     * verifyLogin, loginVerifyCode, loginWithFace and loginAccount all take only a body, with no
     * token, and all return User. They differ only in route.
     */
    @POST("phoneLogin")
    Observable<Response<User>> verifyLogin(@Body JsonObject object);

    @POST("codeLogin")
    Observable<Response<User>> loginVerifyCode(@Body JsonObject object);

    @POST("login_face")
    Observable<Response<User>> loginWithFace(@Body JsonObject object);

    @POST("pwdLogin")
    Observable<Response<User>> loginAccount(@Body JsonObject object);

    /**
     * The code argument goes in the query and is dropped when null. The reply is a WxUserInfo
     * bean.
     */
    @GET("wx/getWxUserInfo")
    Observable<Response<WxUserInfo>> getWxUserInfo(@Header("token") String token, @Query("code") String code);

    //消息
    @GET("message/allMessageCount")
    Observable<Response<AllMessageCountResponse>> getAllMessageCount(@Header("token") String token);

    /**
     * Returns a MessageResponse. getAllMessageCount above returns only counts from a different
     * route.
     */
    @GET("message/getMessage")
    Observable<Response<MessageResponse>> getMessageInfo(@Header("token") String token);

    @POST("message/messageListByType")
    Observable<Response<ListResponse<Message>>> listMessagesByType(@Header("token") String token, @Body JsonObject object);

    /**
     * cleanMessages and deleteNotifyMessage post to separate routes under message/, each with a
     * JSON body.
     */
    @POST("message/clean")
    Observable<Response<String>> cleanMessages(@Header("token") String token, @Body JsonObject object);

    @POST("message/delete/notify")
    Observable<Response<String>> deleteNotifyMessage(@Header("token") String token, @Body JsonObject object);

    //投诉
    @POST("perfor/emitComplaint")
    Observable<Response<String>>addComplaint(@Header("token")String token, @Body JsonObject object);

    /**
     * Sent and received complaints share the Complain item type. Only the route decides which side
     * comes back.
     */
    @POST("perfor/listEmitComplaint")
    Observable<Response<ListResponse<Complain>>>listEmitComplaints(@Header("token")String token, @Body JsonObject object);

    @POST("perfor/listReceivedComplaint")
    Observable<Response<ListResponse<Complain>>>listReceivedComplaints(@Header("token")String token, @Body JsonObject object);

    //维修
    @POST("vehicle/repair/list")
    Observable<Response<ListResponse<Repair>>>getRepairList(@Header("token")String token, @Body JsonObject object);

    /**
     * Repair detail is parsed into the Emergency bean, the same type used by
     * getEmergencyTaskDetail.
     */
    @POST("vehicle/repair/info")
    Observable<Response<Emergency>>getRepairTaskDetail(@Header("token")String token, @Body JsonObject object);

    @POST("vehicle/repair/update")
    Observable<Response<String>>updateRepair(@Header("token")String token, @Body JsonObject object);

    @POST("vehicle/repair/delete")
    Observable<Response<String>>deleteRepair(@Header("token")String token, @Body JsonObject object);

    //紧急事件
    @POST("vehicle/emergency/list")
    Observable<Response<ListResponse<Emergency>>>getEmergencyList(@Header("token")String token, @Body JsonObject object);

    /**
     * Reads one emergency through a body. getEmergencyList pages them and deleteEmergency removes
     * them.
     */
    @POST("vehicle/emergency/info")
    Observable<Response<Emergency>>getEmergencyTaskDetail(@Header("token")String token, @Body JsonObject object);

    @POST("vehicle/emergency/delete")
    Observable<Response<String>>deleteEmergency(@Header("token")String token, @Body JsonObject object);

    /**
     * The token goes in the query string as "token" rather than in a header, so it is part of the
     * URL for this GET.
     */
    @GET("deleteAccount")
    Observable<Response<String>>deleteAccount(@Query("token")String token);

    /**
     * Sends no token. The body carries whatever the caller sets, and the reply is a Version bean.
     */
    @POST("version/check")
    Observable<Response<Version>> checkVersion(@Body JsonObject object);

}
