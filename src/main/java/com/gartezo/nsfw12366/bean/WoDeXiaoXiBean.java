/*
 * Holds four lists from one response: two lists of plain strings and two lists of records,
 * UserlistBean and NamelistBean. The beans only store values. Each accessor hands back the field
 * as stored, and each list getter returns the live list, so a mapper fills the tree and callers
 * read or change it in place. Many record fields are typed Object rather than String, so they take
 * whatever shape the parser produces, while the String fields expect text. Every class implements
 * Serializable so the tree can be written out whole. This works only while the values held in the
 * Object fields are themselves serializable.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared here or in the nested records, so the JVM derives one from each
 * class's shape. Changing any field breaks reading of copies serialized before the change.
 */
public class WoDeXiaoXiBean implements Serializable {

    /**
     * Two string lists with no further structure. Each list field is null, not empty, when its key
     * is missing, so callers must check before iterating.
     */
    private ArrayList<String> newestlist;
    private ArrayList<String> ranklist;
    /**
     * Records in userlist and namelist are independent. Both record types carry a yhid field, but
     * nothing in these classes links or matches entries across the two lists.
     */
    private ArrayList<UserlistBean> userlist;
    private ArrayList<NamelistBean> namelist;

    public ArrayList<String> getNewestlist() {
        return newestlist;
    }

    public ArrayList<String> getRanklist() {
        return ranklist;
    }

    /**
     * Returns the live list reference, so sorting or removing entries through it changes what this
     * bean holds.
     */
    public ArrayList<UserlistBean> getUserlist() {
        return userlist;
    }

    public ArrayList<NamelistBean> getNamelist() {
        return namelist;
    }

    public void setNewestlist(ArrayList<String> newestlist) {
        this.newestlist = newestlist;
    }

    public void setRanklist(ArrayList<String> ranklist) {
        this.ranklist = ranklist;
    }

    /**
     * Keeps the caller's list itself, not a copy, so the caller and this bean share later changes.
     */
    public void setUserlist(ArrayList<UserlistBean> userlist) {
        this.userlist = userlist;
    }

    public void setNamelist(ArrayList<NamelistBean> namelist) {
        this.namelist = namelist;
    }

    /**
     * One record of userlist, with the most fields of any class here. Most are Object, so absent,
     * null or differently shaped values do not break parsing.
     */
    public static class UserlistBean implements Serializable{

        /**
         * When Gson fills an Object field, JSON null stays null, a string arrives as String, a
         * number as Double, true or false as Boolean, an object as a map and an array as a list.
         * Readers must check the runtime type before casting.
         */
        private Object authentication;
        /**
         * String fields take text. Gson also turns a JSON number or boolean into its text form
         * here, but an object or array in this position makes parsing fail.
         */
        private String channel;
        private Object msg;
        private String yhnc;
        private Object wechat;
        private Object state;
        private Object yhxb;
        private Object yhxm;
        private Object age;
        private Object nsrmc;
        /**
         * imgsrc is String while imgblob is Object, so the two are read differently: the first as
         * text, the second as whatever value was parsed.
         */
        private String imgsrc;
        private Object imgblob;
        private String yhmm;
        private Object yhdj;
        private Object yhdm;
        private Object yhsfz;
        private Object yhnsrsbh;
        private Object yhxxdz;
        private Object yhsflx;
        /**
         * Stored as raw text. This bean checks and parses no format.
         */
        private String cjsj;
        private String yhsjhm;
        private Object yhyx;
        private Object yhdzqx;
        private String yxbj;
        private Object jhzt;
        private Object weibo;
        private Object nsrlx;
        private String sftb;
        private String yhid;
        /**
         * Field names double as JSON keys, since no field in this class carries a name annotation.
         * Renaming one, such as firmAddr, stops it being filled from the response.
         */
        private Object firmAddr;
        private Object industry;
        private Object bbh;
        private Object nsrzt;
        private Object yhdzsf;
        private Object tax;
        private Object financeTel;
        private Object manageAddr;
        private Object yhdzsj;
        private Object finance;
        private Object taxTel;
        private Object tempName;
        private Object taxAuthority;
        private Object tyshxydm;
        private Object representative;
        private Object firmTel;
        /**
         * Among the trailing fields, scbj alone is typed String. The rest around it take any
         * parsed value.
         */
        private String scbj;
        private Object tempIdcard;

        public Object getAuthentication() {
            return authentication;
        }

        public String getChannel() {
            return channel;
        }

        /**
         * Returns whatever was stored, possibly null, with no conversion. Here msg is Object,
         * unlike the String msg in WenDaBean.
         */
        public Object getMsg() {
            return msg;
        }

        public String getYhnc() {
            return yhnc;
        }

        public Object getWechat() {
            return wechat;
        }

        public Object getState() {
            return state;
        }

        public Object getYhxb() {
            return yhxb;
        }

        public Object getYhxm() {
            return yhxm;
        }

        public Object getAge() {
            return age;
        }

        public Object getNsrmc() {
            return nsrmc;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public Object getImgblob() {
            return imgblob;
        }

        public String getYhmm() {
            return yhmm;
        }

        public Object getYhdj() {
            return yhdj;
        }

        public Object getYhdm() {
            return yhdm;
        }

        public Object getYhsfz() {
            return yhsfz;
        }

        public Object getYhnsrsbh() {
            return yhnsrsbh;
        }

        public Object getYhxxdz() {
            return yhxxdz;
        }

        public Object getYhsflx() {
            return yhsflx;
        }

        public String getCjsj() {
            return cjsj;
        }

        public String getYhsjhm() {
            return yhsjhm;
        }

        public Object getYhyx() {
            return yhyx;
        }

        public Object getYhdzqx() {
            return yhdzqx;
        }

        public String getYxbj() {
            return yxbj;
        }

        public Object getJhzt() {
            return jhzt;
        }

        public Object getWeibo() {
            return weibo;
        }

        public Object getNsrlx() {
            return nsrlx;
        }

        public String getSftb() {
            return sftb;
        }

        public String getYhid() {
            return yhid;
        }

        public Object getFirmAddr() {
            return firmAddr;
        }

        public Object getIndustry() {
            return industry;
        }

        public Object getBbh() {
            return bbh;
        }

        public Object getNsrzt() {
            return nsrzt;
        }

        public Object getYhdzsf() {
            return yhdzsf;
        }

        public Object getTax() {
            return tax;
        }

        public Object getFinanceTel() {
            return financeTel;
        }

        public Object getManageAddr() {
            return manageAddr;
        }

        public Object getYhdzsj() {
            return yhdzsj;
        }

        public Object getFinance() {
            return finance;
        }

        public Object getTaxTel() {
            return taxTel;
        }

        public Object getTempName() {
            return tempName;
        }

        public Object getTaxAuthority() {
            return taxAuthority;
        }

        public Object getTyshxydm() {
            return tyshxydm;
        }

        public Object getRepresentative() {
            return representative;
        }

        public Object getFirmTel() {
            return firmTel;
        }

        public String getScbj() {
            return scbj;
        }

        public Object getTempIdcard() {
            return tempIdcard;
        }

        /**
         * When Gson fills these beans it writes the fields directly by reflection, so logic added
         * to these setters would not run during parsing.
         */
        public void setAuthentication(Object authentication) {
            this.authentication = authentication;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public void setYhnc(String yhnc) {
            this.yhnc = yhnc;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public void setYhxb(Object yhxb) {
            this.yhxb = yhxb;
        }

        public void setYhxm(Object yhxm) {
            this.yhxm = yhxm;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public void setNsrmc(Object nsrmc) {
            this.nsrmc = nsrmc;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public void setImgblob(Object imgblob) {
            this.imgblob = imgblob;
        }

        public void setYhmm(String yhmm) {
            this.yhmm = yhmm;
        }

        public void setYhdj(Object yhdj) {
            this.yhdj = yhdj;
        }

        public void setYhdm(Object yhdm) {
            this.yhdm = yhdm;
        }

        public void setYhsfz(Object yhsfz) {
            this.yhsfz = yhsfz;
        }

        public void setYhnsrsbh(Object yhnsrsbh) {
            this.yhnsrsbh = yhnsrsbh;
        }

        public void setYhxxdz(Object yhxxdz) {
            this.yhxxdz = yhxxdz;
        }

        public void setYhsflx(Object yhsflx) {
            this.yhsflx = yhsflx;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setYhsjhm(String yhsjhm) {
            this.yhsjhm = yhsjhm;
        }

        public void setYhyx(Object yhyx) {
            this.yhyx = yhyx;
        }

        public void setYhdzqx(Object yhdzqx) {
            this.yhdzqx = yhdzqx;
        }

        public void setYxbj(String yxbj) {
            this.yxbj = yxbj;
        }

        public void setJhzt(Object jhzt) {
            this.jhzt = jhzt;
        }

        public void setWeibo(Object weibo) {
            this.weibo = weibo;
        }

        public void setNsrlx(Object nsrlx) {
            this.nsrlx = nsrlx;
        }

        public void setSftb(String sftb) {
            this.sftb = sftb;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public void setFirmAddr(Object firmAddr) {
            this.firmAddr = firmAddr;
        }

        public void setIndustry(Object industry) {
            this.industry = industry;
        }

        public void setBbh(Object bbh) {
            this.bbh = bbh;
        }

        public void setNsrzt(Object nsrzt) {
            this.nsrzt = nsrzt;
        }

        public void setYhdzsf(Object yhdzsf) {
            this.yhdzsf = yhdzsf;
        }

        public void setTax(Object tax) {
            this.tax = tax;
        }

        public void setFinanceTel(Object financeTel) {
            this.financeTel = financeTel;
        }

        public void setManageAddr(Object manageAddr) {
            this.manageAddr = manageAddr;
        }

        public void setYhdzsj(Object yhdzsj) {
            this.yhdzsj = yhdzsj;
        }

        public void setFinance(Object finance) {
            this.finance = finance;
        }

        public void setTaxTel(Object taxTel) {
            this.taxTel = taxTel;
        }

        public void setTempName(Object tempName) {
            this.tempName = tempName;
        }

        public void setTaxAuthority(Object taxAuthority) {
            this.taxAuthority = taxAuthority;
        }

        public void setTyshxydm(Object tyshxydm) {
            this.tyshxydm = tyshxydm;
        }

        public void setRepresentative(Object representative) {
            this.representative = representative;
        }

        public void setFirmTel(Object firmTel) {
            this.firmTel = firmTel;
        }

        public void setScbj(String scbj) {
            this.scbj = scbj;
        }

        /**
         * Last setter of the record. Like the others it replaces the field outright and accepts
         * null.
         */
        public void setTempIdcard(Object tempIdcard) {
            this.tempIdcard = tempIdcard;
        }
    }

    /**
     * One record of namelist. Of its fourteen fields, eight are Object and six are String, the
     * same loose typing as UserlistBean.
     */
    public static class NamelistBean implements Serializable {

        private Object csrq;
        private String bh;
        private Object hydm;
        private Object hyjb;
        private String hync;
        private String hysjhm;
        private Object hyfz;
        /**
         * Typed Object here but String in UserlistBean, so the same key yields different Java
         * types depending on which list the record came from. Casting getSftb() to String works
         * only when the parsed value was text.
         */
        private Object sftb;
        private String hyid;
        private Object hyxb;
        private Object hybz;
        private Object jfdj;
        /**
         * sfsc stays String, so Gson turns a JSON number or boolean there into its text form.
         */
        private String sfsc;
        private String yhid;

        public Object getCsrq() {
            return csrq;
        }

        public String getBh() {
            return bh;
        }

        public Object getHydm() {
            return hydm;
        }

        public Object getHyjb() {
            return hyjb;
        }

        public String getHync() {
            return hync;
        }

        public String getHysjhm() {
            return hysjhm;
        }

        public Object getHyfz() {
            return hyfz;
        }

        public Object getSftb() {
            return sftb;
        }

        public String getHyid() {
            return hyid;
        }

        public Object getHyxb() {
            return hyxb;
        }

        public Object getHybz() {
            return hybz;
        }

        public Object getJfdj() {
            return jfdj;
        }

        public String getSfsc() {
            return sfsc;
        }

        public String getYhid() {
            return yhid;
        }

        public void setCsrq(Object csrq) {
            this.csrq = csrq;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setHydm(Object hydm) {
            this.hydm = hydm;
        }

        public void setHyjb(Object hyjb) {
            this.hyjb = hyjb;
        }

        public void setHync(String hync) {
            this.hync = hync;
        }

        public void setHysjhm(String hysjhm) {
            this.hysjhm = hysjhm;
        }

        public void setHyfz(Object hyfz) {
            this.hyfz = hyfz;
        }

        public void setSftb(Object sftb) {
            this.sftb = sftb;
        }

        public void setHyid(String hyid) {
            this.hyid = hyid;
        }

        public void setHyxb(Object hyxb) {
            this.hyxb = hyxb;
        }

        public void setHybz(Object hybz) {
            this.hybz = hybz;
        }

        public void setJfdj(Object jfdj) {
            this.jfdj = jfdj;
        }

        public void setSfsc(String sfsc) {
            this.sfsc = sfsc;
        }

        /**
         * Stores the value as given. An empty string and null stay distinct.
         */
        public void setYhid(String yhid) {
            this.yhid = yhid;
        }
    }
}
