/*
 * Integer ids naming the distribution channels the SDK can target. Values run from 0 to 44, each
 * used by exactly one name, with 7 left unassigned.
 */
package cn.draritro.commonsdk.entry;

public class CommonSdkChanleId {
    /**
     * Zero is also the default of an unassigned int field, so an id that was never set reads as
     * this channel.
     */
    public static final int KKK = 0;
    public static final int BAIDU91 = 1;
    public static final int WANDOUJIA = 2;
    public static final int QIHU360 = 3;
    public static final int GAME3G = 4;
    public static final int ANFAN = 5;
    public static final int DANGLE = 6;
    /**
     * No name maps to 7, so code that switches on these ids finds no match for that number.
     */
    public static final int HUAWEI = 8;
    public static final int JINLI = 9;
    public static final int KENO = 10;
    public static final int XIAOMI = 11;
    public static final int OPPO = 12;
    public static final int UC = 13;
    public static final int BAIDU = 14;
    public static final int LENOVO = 15;
    public static final int UNION = 16;
    public static final int HTC = 17;
    public static final int SYZJ = 18;
    public static final int ANZHI = 19;
    public static final int TENGXUN = 20;
    public static final int MOGOO = 21;
    public static final int VIVO = 22;
    public static final int XUNLEI = 23;
    public static final int YOULE = 24;
    public static final int YOUMI = 25;
    public static final int YYWAN = 26;
    public static final int GS = 27;
    public static final int DDLE = 28;
    public static final int YWAN = 29;
    public static final int TianWan = 30;
    public static final int CHANYOU = 31;
    public static final int MEIZU = 32;// 魅族
    public static final int YAOWAN_TENGXUN = 33;// 腾讯要玩
    public static final int UUCUN = 34;// UUCUN
    public static final int ZHIDIAN = 35;
    public static final int BAINA = 36; // 百纳
    public static final int FANYUE = 37; // 繁悦
    public static final int COOLPAD = 38; // 酷派
    public static final int YIGUO = 39; // 亿果
    public static final int CASE7 = 40; // 7元case
    public static final int ZHUODONG = 41;// 卓动
    public static final int PADA = 42;
    public static final int ZEN = 43;
    /**
     * Highest value defined; any id above 44 or below 0 matches no constant here.
     */
    public static final int UNIPAY = 44;
   
}
