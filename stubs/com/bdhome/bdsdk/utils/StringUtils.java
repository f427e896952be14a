// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Texts for the mall's codes (goods type, logistics, return reason and state, room count),
// budget in units of ten thousand, and the review page address.
package com.bdhome.bdsdk.utils;

import com.fenberen.data.Constant;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    private static final String[] NUMERALS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** The spotGoods flag: 1 marks goods in stock, which get a "[现货]" label; others none. */
    public static String GoodType(int spotGoods) {
        return spotGoods == 1 ? "[现货]" : "";
    }

    /** The product's isLogistics flag: 1 ships by freight carrier, otherwise by express. */
    public static String LogisticsType(int isLogistics) {
        return isLogistics == 1 ? "物流" : "快递";
    }

    /** The reason code of a return request. */
    public static String ReasonType(int rejectReason) {
        switch (rejectReason) {
            case 1:
                return "质量问题";
            case 2:
                return "商品与描述不符";
            case 3:
                return "发错货";
            case 4:
                return "商品损坏";
            case 5:
                return "七天无理由退货";
            default:
                return "其他原因";
        }
    }

    /** The state of a return request. */
    public static String RecorderState(int statusRp) {
        switch (statusRp) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核未通过";
            case 3:
                return "退货中";
            case 4:
                return "退款完成";
            default:
                return "处理中";
        }
    }

    /** A room count as a Chinese numeral: 3 gives "三"; counts above ten stay digits. */
    public static String getApartmentType(int rooms) {
        return rooms >= 0 && rooms < NUMERALS.length ? NUMERALS[rooms] : String.valueOf(rooms);
    }

    /** Yuan shown in units of ten thousand (the caller appends "万"): 123456 gives "12.35", 50000 "5". */
    public static String budgetToString(long yuan) {
        BigDecimal wan = BigDecimal.valueOf(yuan).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);
        return wan.signum() == 0 ? "0" : wan.stripTrailingZeros().toPlainString();
    }

    /** Address of the review page of one ordered product, for the web view. */
    public static String splitWebUrl(long productId, long orderItemProductId, String memberId) {
        return Constant.BASE_URL + "wap_commentDetail.action?productId=" + productId
                + "&orderItemProductId=" + orderItemProductId + "&mid2=" + memberId;
    }
}
