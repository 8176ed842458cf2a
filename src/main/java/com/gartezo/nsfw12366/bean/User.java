/*
 * Holds a token string together with a nested record of string fields, both reached only through
 * getters and setters that store and return values unchanged. A User owns one UservoBean
 * reference, which nothing here creates, so it stays null until setUservo is called. Both classes
 * implement Serializable, so writing a User with Java object serialization also writes its nested
 * bean. Each class overrides toString to print every field, and User's output embeds the nested
 * bean's own toString output.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class User implements Serializable{
    /**
     * A fixed serial version lets instances written by earlier builds still load after a
     * recompile, as long as the fields stay compatible; changing this number makes
     * ObjectInputStream reject older streams with InvalidClassException.
     */
    private static final long serialVersionUID = 4768643009468289850L;
    private String app_token;
    /**
     * Starts null. The setter keeps whatever reference it is given, so a caller that holds on to
     * that bean and changes it later also changes what this User holds.
     */
    private UservoBean uservo;

    /**
     * Returns the token as stored; it is null if setApp_token was never called, and an empty
     * string is kept as an empty string.
     */
    public String getApp_token() {
        return app_token;
    }

    public UservoBean getUservo() {
        return uservo;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public void setUservo(UservoBean uservo) {
        this.uservo = uservo;
    }

    @Override
    public String toString() {
        // String concatenation turns a null token or bean into the text null, so this never throws
        // on unset fields; with app_token "abc" and no bean the result is User{app_token='abc',
        // uservo=null}.
        return "User{" +
                "app_token='" + app_token + '\'' +
                ", uservo=" + uservo +
                '}';
    }

    /**
     * Every field is a String that starts null, and no setter checks or trims its input, so null,
     * empty and any other text are all kept as given. This class declares no serialVersionUID, so
     * Java derives one from its structure; adding, removing or retyping a field changes that
     * value, and copies serialized before the change then fail to load.
     */
    public static class UservoBean implements Serializable{
        /**
         * toString lists the fields in this same declaration order, and a new field appears in its
         * output only if it is also added to that method by hand.
         */
        private String yhid;
        private String yhdm;
        private String yhmm;
        private String yhnc;
        private String yhxm;
        private String yhsjhm;
        private String yhyx;
        private String yhxb;
        private String yhdzsf;
        private String yhdzsj;
        private String yhdzqx;
        private String yhsflx;
        private String yhsfz;
        private String yhnsrsbh;
        private String tyshxydm;
        private String nsrmc;
        private String nsrzt;
        private String nsrlx;
        private String yhdj;
        private String yhxxdz;
        private String cjsj;
        private String yxbj;
        private String scbj;
        private String imgsrc;
        private String imgblob;
        private String sftb;
        private String jhzt;
        private String bbh;
        private String channel;
        private String state;
        private String age;
        private String weibo;
        private String wechat;
        private String representative;
        private String firmTel;
        private String firmAddr;
        private String finance;
        private String financeTel;
        private String tax;
        private String taxTel;
        private String taxAuthority;
        private String industry;
        private String manageAddr;
        private String msg;

        /**
         * Each getter below returns the stored String reference directly. Because String is
         * immutable, handing it out cannot let a caller change this bean, and a field that was
         * never set comes back as null.
         */
        public String getYhid() {
            return yhid;
        }

        public String getYhdm() {
            return yhdm;
        }

        public String getYhmm() {
            return yhmm;
        }

        public String getYhnc() {
            return yhnc;
        }

        public String getYhxm() {
            return yhxm;
        }

        public String getYhsjhm() {
            return yhsjhm;
        }

        public String getYhyx() {
            return yhyx;
        }

        public String getYhxb() {
            return yhxb;
        }

        public String getYhdzsf() {
            return yhdzsf;
        }

        public String getYhdzsj() {
            return yhdzsj;
        }

        public String getYhdzqx() {
            return yhdzqx;
        }

        public String getYhsflx() {
            return yhsflx;
        }

        public String getYhsfz() {
            return yhsfz;
        }

        public String getYhnsrsbh() {
            return yhnsrsbh;
        }

        public String getTyshxydm() {
            return tyshxydm;
        }

        public String getNsrmc() {
            return nsrmc;
        }

        public String getNsrzt() {
            return nsrzt;
        }

        public String getNsrlx() {
            return nsrlx;
        }

        public String getYhdj() {
            return yhdj;
        }

        public String getYhxxdz() {
            return yhxxdz;
        }

        public String getCjsj() {
            return cjsj;
        }

        public String getYxbj() {
            return yxbj;
        }

        public String getScbj() {
            return scbj;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public String getImgblob() {
            return imgblob;
        }

        public String getSftb() {
            return sftb;
        }

        public String getJhzt() {
            return jhzt;
        }

        public String getBbh() {
            return bbh;
        }

        public String getChannel() {
            return channel;
        }

        public String getState() {
            return state;
        }

        public String getAge() {
            return age;
        }

        public String getWeibo() {
            return weibo;
        }

        public String getWechat() {
            return wechat;
        }

        public String getRepresentative() {
            return representative;
        }

        public String getFirmTel() {
            return firmTel;
        }

        public String getFirmAddr() {
            return firmAddr;
        }

        public String getFinance() {
            return finance;
        }

        public String getFinanceTel() {
            return financeTel;
        }

        public String getTax() {
            return tax;
        }

        public String getTaxTel() {
            return taxTel;
        }

        public String getTaxAuthority() {
            return taxAuthority;
        }

        public String getIndustry() {
            return industry;
        }

        public String getManageAddr() {
            return manageAddr;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Each setter below overwrites the previous value with no check and accepts null. Setting
         * a field twice keeps only the last value, and nothing ties one field's value to
         * another's.
         */
        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public void setYhdm(String yhdm) {
            this.yhdm = yhdm;
        }

        public void setYhmm(String yhmm) {
            this.yhmm = yhmm;
        }

        public void setYhnc(String yhnc) {
            this.yhnc = yhnc;
        }

        public void setYhxm(String yhxm) {
            this.yhxm = yhxm;
        }

        public void setYhsjhm(String yhsjhm) {
            this.yhsjhm = yhsjhm;
        }

        public void setYhyx(String yhyx) {
            this.yhyx = yhyx;
        }

        public void setYhxb(String yhxb) {
            this.yhxb = yhxb;
        }

        public void setYhdzsf(String yhdzsf) {
            this.yhdzsf = yhdzsf;
        }

        public void setYhdzsj(String yhdzsj) {
            this.yhdzsj = yhdzsj;
        }

        public void setYhdzqx(String yhdzqx) {
            this.yhdzqx = yhdzqx;
        }

        public void setYhsflx(String yhsflx) {
            this.yhsflx = yhsflx;
        }

        public void setYhsfz(String yhsfz) {
            this.yhsfz = yhsfz;
        }

        public void setYhnsrsbh(String yhnsrsbh) {
            this.yhnsrsbh = yhnsrsbh;
        }

        public void setTyshxydm(String tyshxydm) {
            this.tyshxydm = tyshxydm;
        }

        public void setNsrmc(String nsrmc) {
            this.nsrmc = nsrmc;
        }

        public void setNsrzt(String nsrzt) {
            this.nsrzt = nsrzt;
        }

        public void setNsrlx(String nsrlx) {
            this.nsrlx = nsrlx;
        }

        public void setYhdj(String yhdj) {
            this.yhdj = yhdj;
        }

        public void setYhxxdz(String yhxxdz) {
            this.yhxxdz = yhxxdz;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setYxbj(String yxbj) {
            this.yxbj = yxbj;
        }

        public void setScbj(String scbj) {
            this.scbj = scbj;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public void setImgblob(String imgblob) {
            this.imgblob = imgblob;
        }

        public void setSftb(String sftb) {
            this.sftb = sftb;
        }

        public void setJhzt(String jhzt) {
            this.jhzt = jhzt;
        }

        public void setBbh(String bbh) {
            this.bbh = bbh;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setWeibo(String weibo) {
            this.weibo = weibo;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setRepresentative(String representative) {
            this.representative = representative;
        }

        public void setFirmTel(String firmTel) {
            this.firmTel = firmTel;
        }

        public void setFirmAddr(String firmAddr) {
            this.firmAddr = firmAddr;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }

        public void setFinanceTel(String financeTel) {
            this.financeTel = financeTel;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setTaxTel(String taxTel) {
            this.taxTel = taxTel;
        }

        public void setTaxAuthority(String taxAuthority) {
            this.taxAuthority = taxAuthority;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setManageAddr(String manageAddr) {
            this.manageAddr = manageAddr;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so an empty string prints as '' while an
            // unset field prints as 'null'; a field holding the literal text null also prints as
            // 'null', so those two cases look the same. With yhid set to "7" and everything else
            // unset, the output begins UservoBean{yhid='7', yhdm='null', and then lists every
            // remaining field in declaration order.
            return "UservoBean{" +
                    "yhid='" + yhid + '\'' +
                    ", yhdm='" + yhdm + '\'' +
                    ", yhmm='" + yhmm + '\'' +
                    ", yhnc='" + yhnc + '\'' +
                    ", yhxm='" + yhxm + '\'' +
                    ", yhsjhm='" + yhsjhm + '\'' +
                    ", yhyx='" + yhyx + '\'' +
                    ", yhxb='" + yhxb + '\'' +
                    ", yhdzsf='" + yhdzsf + '\'' +
                    ", yhdzsj='" + yhdzsj + '\'' +
                    ", yhdzqx='" + yhdzqx + '\'' +
                    ", yhsflx='" + yhsflx + '\'' +
                    ", yhsfz='" + yhsfz + '\'' +
                    ", yhnsrsbh='" + yhnsrsbh + '\'' +
                    ", tyshxydm='" + tyshxydm + '\'' +
                    ", nsrmc='" + nsrmc + '\'' +
                    ", nsrzt='" + nsrzt + '\'' +
                    ", nsrlx='" + nsrlx + '\'' +
                    ", yhdj='" + yhdj + '\'' +
                    ", yhxxdz='" + yhxxdz + '\'' +
                    ", cjsj='" + cjsj + '\'' +
                    ", yxbj='" + yxbj + '\'' +
                    ", scbj='" + scbj + '\'' +
                    ", imgsrc='" + imgsrc + '\'' +
                    ", imgblob='" + imgblob + '\'' +
                    ", sftb='" + sftb + '\'' +
                    ", jhzt='" + jhzt + '\'' +
                    ", bbh='" + bbh + '\'' +
                    ", channel='" + channel + '\'' +
                    ", state='" + state + '\'' +
                    ", age='" + age + '\'' +
                    ", weibo='" + weibo + '\'' +
                    ", wechat='" + wechat + '\'' +
                    ", representative='" + representative + '\'' +
                    ", firmTel='" + firmTel + '\'' +
                    ", firmAddr='" + firmAddr + '\'' +
                    ", finance='" + finance + '\'' +
                    ", financeTel='" + financeTel + '\'' +
                    ", tax='" + tax + '\'' +
                    ", taxTel='" + taxTel + '\'' +
                    ", taxAuthority='" + taxAuthority + '\'' +
                    ", industry='" + industry + '\'' +
                    ", manageAddr='" + manageAddr + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }

    }
}
