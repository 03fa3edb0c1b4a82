package com.beltavio.guideforfreefire;

public class FFire {
    private String  ff_title, ff_url;

    public FFire(String ff_title, String ff_url){
        this.ff_title = ff_title;
        this.ff_url = ff_url;
    }
    public String getFFire_url(){
        return this.ff_url;
    }
    public String getFFire_title(){
        return this.ff_title;
    }
}
