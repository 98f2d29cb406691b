/*
 * Shares one Observable across the app through a lazily built singleton and broadcasts each status
 * change as a new HunterObserverBean.
 */
package com.solmelix.zhaozhaowang.observer;

import java.util.Observable;

/**
 * 悬赏状态变化通知（601 已抢单/查看，602 已生成订单，604 随手拍匹配成功）
 */
public class HunterObserver extends Observable {

    private static HunterObserver instance;

    private HunterObserver() {
    }

    public static synchronized HunterObserver getInstance() {
        if (instance == null) {
            instance = new HunterObserver();
        }
        return instance;
    }

    /**
     * 通知所有观察者
     */
    public void hunterStatusUpdate(int type, int hunterId) {
        // Without setChanged, notifyObservers would deliver nothing.
        setChanged();
        notifyObservers(new HunterObserverBean(type, hunterId));
    }
}
