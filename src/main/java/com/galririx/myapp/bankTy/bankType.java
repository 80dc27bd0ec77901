package com.galririx.myapp.bankTy;

import com.galririx.myapp.R;

public class bankType {
    /**
     * Maps a bank type code to its icon, building a new TypeMap on each call. Codes with no case,
     * such as 6, 9, 20 to 27, or anything below 1 or above 30, return null. Callers must check for
     * null before calling getSmallPicture.
     */
    public static TypeMap getType(int type){
        TypeMap num=null;
        switch (type){
            case 1 :
                 num=new TypeMap(R.mipmap.zhong3x);
                break;
            case 2 :
                 num=new TypeMap(R.mipmap.gong3x);
                break;
            case 3 :
                 num=new TypeMap(R.mipmap.nong3x);
                break;
            case 4 :
                 num=new TypeMap(R.mipmap.jiao3x);
                break;
            // Codes 5, 8, 14, 15, 16, 18, 29 and 30 all share the moren3x icon.
            case 5 :
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 7 :
                 num=new TypeMap(R.mipmap.jian3x);
                break;
            case 8 :
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 10:
                 num=new TypeMap(R.mipmap.zhao3x);
                break;
            case 11:
                 num=new TypeMap(R.mipmap.you3x);
                break;
            case 12:
                 num=new TypeMap(R.mipmap.min3x);
                break;
            case 13:
                 num=new TypeMap(R.mipmap.xing3x);
                break;
            case 14:
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 15:
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 16:
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 17:
                 num=new TypeMap(R.mipmap.xin3x);
                break;
            case 18:
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 19:
                 num=new TypeMap(R.mipmap.guang3x);
                break;
            case 28:
                 num=new TypeMap(R.mipmap.pingan3x);
                break;
            case 29:
                 num=new TypeMap(R.mipmap.moren3x);
                break;
            case 30:
                 num=new TypeMap(R.mipmap.moren3x);
                break;


        }
        return num;
    }
}
