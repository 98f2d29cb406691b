/*
 * Carries one status change, a type code and an id, fixed at construction and passed to observers.
 */
package com.solmelix.zhaozhaowang.observer;

/**
 * 悬赏状态变化内容
 */
public class HunterObserverBean {

    private int type;
    private int hunterId;

    public HunterObserverBean(int type, int hunterId) {
        this.type = type;
        this.hunterId = hunterId;
    }

    public int getType() {
        return type;
    }

    public int getHunterId() {
        return hunterId;
    }
}
