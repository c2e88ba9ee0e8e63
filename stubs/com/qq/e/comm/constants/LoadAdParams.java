// Stand-in for the GDT ad SDK's extra load parameters, which an ad keeps for its request.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map devExtra;

    public void setDevExtra(Map devExtra) {
        this.devExtra = devExtra;
    }
}
