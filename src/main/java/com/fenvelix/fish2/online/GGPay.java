/*
 * Starts an in-app purchase requested by the native side. sendPay splits the comma-separated
 * parameter, takes field 4 as the SKU (cut before its first underscore) and field 5 as the order
 * id, then hands the SKU to MainActivity.googleBillingUtil.purchaseInApp with the MainActivity
 * instance. The results are kept in static fields, so every instance shares them and the latest
 * call overwrites them.
 */
package com.fenvelix.fish2.online;

public class GGPay {
    /**
     * The 78 product ids, pr001 through pr078.
     */
    public static final String[] skus = new String[]{
            "pr001",
            "pr002",
            "pr003",
            "pr004",
            "pr005",
            "pr006",
            "pr007",
            "pr008",
            "pr009",
            "pr010",
            "pr011",
            "pr012",
            "pr013",
            "pr014",
            "pr015",
            "pr016",
            "pr017",
            "pr018",
            "pr019",
            "pr020",
            "pr021",
            "pr022",
            "pr023",
            "pr024",
            "pr025",
            "pr026",
            "pr027",
            "pr028",
            "pr029",
            "pr030",
            "pr031",
            "pr032",
            "pr033",
            "pr034",
            "pr035",
            "pr036",
            "pr037",
            "pr038",
            "pr039",
            "pr040",
            "pr041",
            "pr042",
            "pr043",
            "pr044",
            "pr045",
            "pr046",
            "pr047",
            "pr048",
            "pr049",
            "pr050",
            "pr051",
            "pr052",
            "pr053",
            "pr054",
            "pr055",
            "pr056",
            "pr057",
            "pr058",
            "pr059",
            "pr060",
            "pr061",
            "pr062",
            "pr063",
            "pr064",
            "pr065",
            "pr066",
            "pr067",
            "pr068",
            "pr069",
            "pr070",
            "pr071",
            "pr072",
            "pr073",
            "pr074",
            "pr075",
            "pr076",
            "pr077",
            "pr078",
    };

    /**
     * These hold the values of the most recent purchase request.
     */
    public static String m_order_id;
    public static String m_sku_id;
    public static String m_szParam;

    public void sendPay(String szParam) {
        m_szParam = szParam;
        createPaySKU(szParam);
        MainActivity.googleBillingUtil.purchaseInApp(MainActivity.getInstance(), m_sku_id);
    }

    public static void createPaySKU(String szParam) {
        // For "a,b,c,d,pr005_2,ORD9" the SKU becomes "pr005" and the order id "ORD9". A parameter
        // with fewer than six fields throws ArrayIndexOutOfBoundsException, and since split drops
        // trailing empty strings, "a,b,c,d,e," also fails at index 5.
        m_sku_id = szParam.split(",")[4];
        if (m_sku_id.indexOf("_") >= 0) {
            // Only the text before the first underscore is kept, so "pr012_x_y" becomes "pr012".
            m_sku_id = m_sku_id.split("_")[0];
        }
        m_order_id = szParam.split(",")[5];
    }


}
