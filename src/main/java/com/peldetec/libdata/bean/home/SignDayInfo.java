/*
 * Holds one sign result as flat fields: a sign id, a main reward with its int type, an optional
 * extra reward with its own type and a String flag, a continuous day count, and a platform
 * currency figure with an expiry time. Accessors store and return values unchanged.
 */
package com.peldetec.libdata.bean.home;

public class SignDayInfo {

    private String sign_id;
    private int reward_type;
    private String reward;
    /**
     * The extra-reward flag is a String, not a boolean, so callers test it as text;
     * additional_reward_type and additional_reward keep their defaults of 0 and null when never
     * set.
     */
    private String is_additional_reward;
    private int additional_reward_type;
    private String additional_reward;
    /**
     * An int count with no bound enforced here, so 0 is both a real value and the value when never
     * set.
     */
    private int continuous_sign_day;
    private String platform_currency;
    private String expired_platform_currency_time;

    public String getExpired_platform_currency_time() {
        return expired_platform_currency_time;
    }

    public void setExpired_platform_currency_time(String expired_platform_currency_time) {
        this.expired_platform_currency_time = expired_platform_currency_time;
    }

    public String getPlatform_currency() {
        return platform_currency;
    }

    public void setPlatform_currency(String platform_currency) {
        this.platform_currency = platform_currency;
    }

    public int getContinuous_sign_day() {
        return continuous_sign_day;
    }

    public void setContinuous_sign_day(int continuous_sign_day) {
        this.continuous_sign_day = continuous_sign_day;
    }

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getIs_additional_reward() {
        return is_additional_reward;
    }

    public void setIs_additional_reward(String is_additional_reward) {
        this.is_additional_reward = is_additional_reward;
    }

    public int getAdditional_reward_type() {
        return additional_reward_type;
    }

    public void setAdditional_reward_type(int additional_reward_type) {
        this.additional_reward_type = additional_reward_type;
    }

    public String getAdditional_reward() {
        return additional_reward;
    }

    public void setAdditional_reward(String additional_reward) {
        this.additional_reward = additional_reward;
    }


}
