package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * The companion's answer to a buyer's cancel request, posted by its String fields: id (the order
 * id), type ("0" agree, "1" refuse).
 */
public class ChargeBackBean implements Serializable {
    private String action = "order_chargeback";
    private String id;
    private String type;

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
