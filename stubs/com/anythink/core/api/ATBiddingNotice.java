/*
 * Stand-in for the mediation SDK's bid notice: the object an adapter returns with a successful bid, through which
 * the host tells the ad network whether the bid won or lost the auction.
 */
package com.anythink.core.api;

public interface ATBiddingNotice {

    void notifyBidWin(double price);

    void notifyBidLoss(String lossCode, double winPrice);
}
