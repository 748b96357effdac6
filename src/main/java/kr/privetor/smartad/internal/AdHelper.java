package kr.privetor.smartad.internal;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdHelper {


    /**
     * This is a shared mutable list, read each time buildAdRequest runs. Add device ids before
     * building a request, or that request will not include them.
     */
    public static List<String> testDevices = new ArrayList<String>();

    /**
     * 광고 요청 객체 얻기
     *
     * @return {@link AdRequest} 객체
     */
    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Ids are registered in list order. An empty list yields a request with no test devices.
        for (int i = 0; i < testDevices.size(); i++) {
            builder.addTestDevice(testDevices.get(i));
        }
        return builder.build();
    }

    /**
     * 광고 노출 가능 여부
     *
     * @return 노출 가능 여부
     */
    public static boolean canShowAd(Object sender) {
        // Returns true for any sender, including null, because the argument is never read.
        return true;
    }

    public static int randomVariant() {
        // Returns 1 or 2 with equal chance, never 0 or any other value.
        return new Random().nextBoolean() ? 1 : 2;
    }
}
