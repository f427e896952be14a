/*
 * Plain serializable record of one member's profile: identity, contact, company, bank, area,
 * warehouse and login identifiers, plus many int switches. Each getter and setter reads or writes
 * its field directly, with no validation, conversion or link between fields. Fields that look
 * related, such as companyCity and companyCityId, blocId and blocIdForGroup, telephone and
 * telephoneShow, or age and birthday, stay in step only if callers keep them so. There is no
 * shared state and no required call order: a new instance holds Java defaults, except uniqueKey,
 * which starts as a non-null empty string.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class Member implements Serializable {
	/**
	 * Java serialization compares this constant when reading a stream, so changing it makes
	 * previously serialized Members fail with InvalidClassException; fields can be added or
	 * removed under the same value, and added ones read back as their defaults.
	 */
	private static final long serialVersionUID = 6868271917958324926L;
	/**
	 * Primitive id: an unset instance reports 0 rather than null, so callers cannot tell "not set"
	 * from an id of 0. Nothing in the class overrides equals or hashCode, so two Members with the
	 * same memberId are still distinct keys in maps and sets.
	 */
	private long memberId;
	private String memberName;
	private String portrait;
	private int sex;
	/**
	 * Age is held as text and is independent of birthday; setting one never updates the other.
	 */
	private String age;
	private String telephone;
	private String email;
	/**
	 * Stored as a raw long with no unit conversion in this class; getBirthday returns exactly what
	 * setBirthday stored, or 0 if it was never set.
	 */
	private long birthday;
	/**
	 * The int switches from here on default to 0 when unset, and the setters accept any int, so
	 * any allowed range is enforced only by whoever fills the object.
	 */
	private int isDesigner;
	private int isShopManager;
	private int companyMember;
	private String companyName;
	private String companyMainPerson;
	private String companyMobilePhone;
	private String companyPhone;
	private String companyCity;
	private String companyPro;
	private String companyDetailAddress;
	private String city;
	private String addressDetail;
	private String bankAccount;
	private String bankAccountName;
	private String bankAddress;
	/**
	 * Holds a path string only; nothing here reads or checks a file at that path.
	 */
	private String businessLicencebdPath;
	private String companyWebsite;
	private int type;
	private int memberLevel;
	private String account;
	/**
	 * The boxed Integer and Long fields (designerNum, staffSize, memberShip, groupRole, feeMember,
	 * targetMemberId, blocIdForGroup, memberStatus) start as null, so they can mark a value as
	 * absent separately from 0. Unboxing one of them into an int or long while it is null throws
	 * NullPointerException.
	 */
	private Integer designerNum;
	private Integer staffSize;
	private Integer memberShip;
	/**
	 * These numeric ids are kept apart from the companyCity and companyPro text, and no setter
	 * keeps the name and id pairs in step.
	 */
	private long companyCityId;
	private long companyProId;
	private Integer groupRole;
	private Integer feeMember;
	private Long targetMemberId;
	/**
	 * These identifier strings are stored exactly as given and are null when never set.
	 */
	private String qqOpenId;
	private String sinaMicroblogId;
	private int status;
	private String weChatId;
	/**
	 * The see* ints sit together but are independent; each setter writes exactly one of them.
	 */
	private int seeSettlementPrice;
	private int seeContactShouQu;
	private int seeShoppingCart;
	private int memberType;
	private int seeContactSupplier;
	private String receptionAreaPath;
	/**
	 * blocIdForGroup is nullable while blocId is primitive and starts at 0; they are separate
	 * fields, and neither setter writes the other.
	 */
	private Long blocIdForGroup;
	private long blocId;
	private int isBLocAccount;
	private int isPrimaryAccount;
	private int isBlocCommonAccount;
	private int seeInnerOrder;
	private String nickname;
	private int seeOuterOrder;
	private int isCantBuyDayUse;
	private int isQRcode;
	private int isUseNewSystem;
	private int isCanSwitchCity;
	private String remark;
	private int chinaPay;
	private int partner;
	private String employeeAreaPath;
	private int isShowVoucherReport;
	private int isShowChangePrice;
	private int isCanDemand;
	private String warehouseName;
	/**
	 * warehouseId and warehouseName, like areaId with the area path strings and followingCircleId
	 * with followingCircle, are separate values that no accessor cross-checks.
	 */
	private long warehouseId;
	private long areaId;
	private long followingCircleId;
	private String followingCircle;
	/**
	 * isWeChatOpen is an int stored separately from weChatId; setting a non-null weChatId does not
	 * change it.
	 */
	private int isWeChatOpen;
	private int isGroupOwner;
	/**
	 * telephoneShow is stored separately from telephone, and nothing here derives one from the
	 * other, so a caller that changes telephone must set telephoneShow as well if both are used.
	 */
	private String telephoneShow;
	private long partnerId;
	private Integer memberStatus;
	private String companyTypeCode;
	private int isOnWork;
	/**
	 * customerName is independent of memberName and nickname; no getter falls back from one to
	 * another, so an unset name returns null.
	 */
	private String customerName;
	/**
	 * The only field with an initializer: a new Member returns a non-null empty string from
	 * getUniqueKey, while setUniqueKey(null) still stores null.
	 */
	private String uniqueKey = "";
	
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Integer getFeeMember() {
		return feeMember;
	}

	public void setFeeMember(Integer feeMember) {
		this.feeMember = feeMember;
	}

	public Integer getGroupRole() {
		return groupRole;
	}

	public void setGroupRole(Integer groupRole) {
		this.groupRole = groupRole;
	}

	public String getQqOpenId() {
		return qqOpenId;
	}

	public void setQqOpenId(String qqOpenId) {
		this.qqOpenId = qqOpenId;
	}

	public String getWeChatId() {
		return weChatId;
	}

	public void setWeChatId(String weChatId) {
		this.weChatId = weChatId;
	}

	public String getSinaMicroblogId() {
		return sinaMicroblogId;
	}

	public void setSinaMicroblogId(String sinaMicroblogId) {
		this.sinaMicroblogId = sinaMicroblogId;
	}

	public int getMemberLevel() {
		return memberLevel;
	}

	public void setMemberLevel(int memberLevel) {
		this.memberLevel = memberLevel;
	}

	/**
	 * type and memberType are separate int fields with separate accessors; writing one leaves the
	 * other unchanged.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getIsDesigner() {
		return isDesigner;
	}

	public void setIsDesigner(int isDesigner) {
		this.isDesigner = isDesigner;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public int getMemberType() {
		return memberType;
	}

	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public int getIsShopManager() {
		return isShopManager;
	}

	public void setIsShopManager(int isShopManager) {
		this.isShopManager = isShopManager;
	}

	public int getCompanyMember() {
		return companyMember;
	}

	public void setCompanyMember(int companyMember) {
		this.companyMember = companyMember;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getCompanyMainPerson() {
		return companyMainPerson;
	}

	public void setCompanyMainPerson(String companyMainPerson) {
		this.companyMainPerson = companyMainPerson;
	}

	public String getCompanyMobilePhone() {
		return companyMobilePhone;
	}

	public void setCompanyMobilePhone(String companyMobilePhone) {
		this.companyMobilePhone = companyMobilePhone;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	public String getCompanyCity() {
		return companyCity;
	}

	public void setCompanyCity(String companyCity) {
		this.companyCity = companyCity;
	}

	public String getCompanyPro() {
		return companyPro;
	}

	public void setCompanyPro(String companyPro) {
		this.companyPro = companyPro;
	}

	public String getCompanyDetailAddress() {
		return companyDetailAddress;
	}

	public void setCompanyDetailAddress(String companyDetailAddress) {
		this.companyDetailAddress = companyDetailAddress;
	}

	public String getCompanyWebsite() {
		return companyWebsite;
	}

	public void setCompanyWebsite(String companyWebsite) {
		this.companyWebsite = companyWebsite;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankAccountName() {
		return bankAccountName;
	}

	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getBusinessLicencebdPath() {
		return businessLicencebdPath;
	}

	public void setBusinessLicencebdPath(String businessLicencebdPath) {
		this.businessLicencebdPath = businessLicencebdPath;
	}

	public Integer getDesignerNum() {
		return designerNum;
	}

	public void setDesignerNum(Integer designerNum) {
		this.designerNum = designerNum;
	}

	public Integer getStaffSize() {
		return staffSize;
	}

	public void setStaffSize(Integer staffSize) {
		this.staffSize = staffSize;
	}

	public Integer getMemberShip() {
		return memberShip;
	}

	public void setMemberShip(Integer memberShip) {
		this.memberShip = memberShip;
	}

	public int getIsGroupOwner() {
		return isGroupOwner;
	}

	public void setIsGroupOwner(int isGroupOwner) {
		this.isGroupOwner = isGroupOwner;
	}

	/**
	 * memberStatus is a nullable Integer kept alongside the int status; the two are separate, and
	 * neither accessor consults the other.
	 */
	public Integer getMemberStatus() {
		return memberStatus;
	}

	public void setMemberStatus(Integer memberStatus) {
		this.memberStatus = memberStatus;
	}

	public long getCompanyCityId() {
		return companyCityId;
	}

	public void setCompanyCityId(long companyCityId) {
		this.companyCityId = companyCityId;
	}

	public long getCompanyProId() {
		return companyProId;
	}

	public void setCompanyProId(long companyProId) {
		this.companyProId = companyProId;
	}

	public int getSeeSettlementPrice() {
		return seeSettlementPrice;
	}

	public void setSeeSettlementPrice(int seeSettlementPrice) {
		this.seeSettlementPrice = seeSettlementPrice;
	}

	public int getSeeContactSupplier() {
		return seeContactSupplier;
	}

	public void setSeeContactSupplier(int seeContactSupplier) {
		this.seeContactSupplier = seeContactSupplier;
	}

	public int getSeeContactShouQu() {
		return seeContactShouQu;
	}

	public void setSeeContactShouQu(int seeContactShouQu) {
		this.seeContactShouQu = seeContactShouQu;
	}

	public int getSeeShoppingCart() {
		return seeShoppingCart;
	}

	public void setSeeShoppingCart(int seeShoppingCart) {
		this.seeShoppingCart = seeShoppingCart;
	}

	public int getIsBLocAccount() {
		return isBLocAccount;
	}

	public void setIsBLocAccount(int isBLocAccount) {
		this.isBLocAccount = isBLocAccount;
	}

	public int getIsPrimaryAccount() {
		return isPrimaryAccount;
	}

	public void setIsPrimaryAccount(int isPrimaryAccount) {
		this.isPrimaryAccount = isPrimaryAccount;
	}

	public int getIsBlocCommonAccount() {
		return isBlocCommonAccount;
	}

	public void setIsBlocCommonAccount(int isBlocCommonAccount) {
		this.isBlocCommonAccount = isBlocCommonAccount;
	}

	public int getSeeInnerOrder() {
		return seeInnerOrder;
	}

	public void setSeeInnerOrder(int seeInnerOrder) {
		this.seeInnerOrder = seeInnerOrder;
	}

	public int getSeeOuterOrder() {
		return seeOuterOrder;
	}

	public void setSeeOuterOrder(int seeOuterOrder) {
		this.seeOuterOrder = seeOuterOrder;
	}

	public String getReceptionAreaPath() {
		return receptionAreaPath;
	}

	public void setReceptionAreaPath(String receptionAreaPath) {
		this.receptionAreaPath = receptionAreaPath;
	}

	public String getEmployeeAreaPath() {
		return employeeAreaPath;
	}

	public void setEmployeeAreaPath(String employeeAreaPath) {
		this.employeeAreaPath = employeeAreaPath;
	}

	/**
	 * May return null; the primitive memberId is independent of this value.
	 */
	public Long getTargetMemberId() {
		return targetMemberId;
	}

	public void setTargetMemberId(Long targetMemberId) {
		this.targetMemberId = targetMemberId;
	}

	public Long getBlocIdForGroup() {
		return blocIdForGroup;
	}

	public void setBlocIdForGroup(Long blocIdForGroup) {
		this.blocIdForGroup = blocIdForGroup;
	}

	public long getBlocId() {
		return blocId;
	}

	public void setBlocId(long blocId) {
		this.blocId = blocId;
	}

	public int getIsCanSwitchCity() {
		return isCanSwitchCity;
	}

	public void setIsCanSwitchCity(int isCanSwitchCity) {
		this.isCanSwitchCity = isCanSwitchCity;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getIsCantBuyDayUse() {
		return isCantBuyDayUse;
	}

	public void setIsCantBuyDayUse(int isCantBuyDayUse) {
		this.isCantBuyDayUse = isCantBuyDayUse;
	}

	public int getIsCanDemand() {
		return isCanDemand;
	}

	public void setIsCanDemand(int isCanDemand) {
		this.isCanDemand = isCanDemand;
	}

	public int getIsQRcode() {
		return isQRcode;
	}

	public void setIsQRcode(int isQRcode) {
		this.isQRcode = isQRcode;
	}

	public int getIsUseNewSystem() {
		return isUseNewSystem;
	}

	public void setIsUseNewSystem(int isUseNewSystem) {
		this.isUseNewSystem = isUseNewSystem;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public int getChinaPay() {
		return chinaPay;
	}

	public void setChinaPay(int chinaPay) {
		this.chinaPay = chinaPay;
	}

	public int getPartner() {
		return partner;
	}

	public void setPartner(int partner) {
		this.partner = partner;
	}

	public int getIsShowVoucherReport() {
		return isShowVoucherReport;
	}

	public void setIsShowVoucherReport(int isShowVoucherReport) {
		this.isShowVoucherReport = isShowVoucherReport;
	}

	public int getIsShowChangePrice() {
		return isShowChangePrice;
	}

	public void setIsShowChangePrice(int isShowChangePrice) {
		this.isShowChangePrice = isShowChangePrice;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public long getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(long warehouseId) {
		this.warehouseId = warehouseId;
	}

	public long getAreaId() {
		return areaId;
	}

	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}

	public long getFollowingCircleId() {
		return followingCircleId;
	}

	public void setFollowingCircleId(long followingCircleId) {
		this.followingCircleId = followingCircleId;
	}

	public String getFollowingCircle() {
		return followingCircle;
	}

	public void setFollowingCircle(String followingCircle) {
		this.followingCircle = followingCircle;
	}

	public int getIsWeChatOpen() {
		return isWeChatOpen;
	}

	public void setIsWeChatOpen(int isWeChatOpen) {
		this.isWeChatOpen = isWeChatOpen;
	}

	public String getTelephoneShow() {
		return telephoneShow;
	}

	public void setTelephoneShow(String telephoneShow) {
		this.telephoneShow = telephoneShow;
	}

	public long getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(long partnerId) {
		this.partnerId = partnerId;
	}

	public String getCompanyTypeCode() {
		return companyTypeCode;
	}

	public void setCompanyTypeCode(String companyTypeCode) {
		this.companyTypeCode = companyTypeCode;
	}

	public int getIsOnWork() {
		return isOnWork;
	}

	public void setIsOnWork(int isOnWork) {
		this.isOnWork = isOnWork;
	}

	/**
	 * Static accessor for the serialization constant: it returns the same value for every instance
	 * and depends on no field.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
