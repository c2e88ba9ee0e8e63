package mediation;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Plays the mediation host for the adapter named by -Dadapter=<class>: server extras from -Dextras=k=v,..., local
 * extras from -Dlocal=k=v,...; loads it (or bids, with -Dbid=true; a won bid gets its win notice), then shows it,
 * printing every callback. Runs only when named: mvn -o -q test -Dtest=MediationExample -Dadapter=...
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    @Test
    public void run() throws Exception {
        ATBaseAdAdapter adapter = MediationHost.create(System.getProperty("adapter"));
        Map<String, Object> serverExtra = MediationHost.extras(System.getProperty("extras", ""));
        Map<String, Object> localExtra = MediationHost.extras(System.getProperty("local", ""));
        MediationHost host = new MediationHost(true);
        System.out.println(adapter.getClass().getSimpleName() + (Boolean.getBoolean("bid") ? " bid " : " load ") + serverExtra);
        if (Boolean.getBoolean("bid")) {
            host.bid(adapter, serverExtra, localExtra);
            ATBiddingResult result = host.bidResult;
            if (result != null && result.isSuccess && result.biddingNotice != null) {
                result.biddingNotice.notifyBidWin(result.price);
                System.out.println("notifyBidWin:" + result.price);
            }
        } else {
            host.load(adapter, serverExtra, localExtra);
        }
        host.show();
        adapter.destory();
        System.out.println("destory; network " + adapter.getNetworkName() + " " + adapter.getNetworkSDKVersion()
                + ", placement " + adapter.getNetworkPlacementId());
    }
}
