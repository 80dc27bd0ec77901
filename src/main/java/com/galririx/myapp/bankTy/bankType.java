/*
 * Maps an integer type code to a TypeMap that carries a mipmap resource id, building a new TypeMap
 * on each call. Several codes share the moren3x image, and codes with no case get no TypeMap at
 * all.
 */
package com.galririx.myapp.bankTy;

import com.galririx.myapp.R;

public class bankType {
    public static TypeMap getType(int type){
        // This starts as null and stays null for codes without a case, such as 6, 9 or 20 through
        // 27, so callers must check the result before calling getSmallPicture.
        TypeMap typeMap=null;
        switch (type){
            case 1 :
                 typeMap=new TypeMap(R.mipmap.zhong3x);
                break;
            case 2 :
                 typeMap=new TypeMap(R.mipmap.gong3x);
                break;
            case 3 :
                 typeMap=new TypeMap(R.mipmap.nong3x);
                break;
            case 4 :
                 typeMap=new TypeMap(R.mipmap.jiao3x);
                break;
            // Codes 5, 8, 14, 15, 16, 18, 29 and 30 all resolve to moren3x.
            case 5 :
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 7 :
                 typeMap=new TypeMap(R.mipmap.jian3x);
                break;
            case 8 :
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 10:
                 typeMap=new TypeMap(R.mipmap.zhao3x);
                break;
            case 11:
                 typeMap=new TypeMap(R.mipmap.you3x);
                break;
            case 12:
                 typeMap=new TypeMap(R.mipmap.min3x);
                break;
            case 13:
                 typeMap=new TypeMap(R.mipmap.xing3x);
                break;
            case 14:
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 15:
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 16:
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 17:
                 typeMap=new TypeMap(R.mipmap.xin3x);
                break;
            case 18:
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 19:
                 typeMap=new TypeMap(R.mipmap.guang3x);
                break;
            case 28:
                 typeMap=new TypeMap(R.mipmap.pingan3x);
                break;
            case 29:
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;
            case 30:
                 typeMap=new TypeMap(R.mipmap.moren3x);
                break;


        }
        // Each listed case breaks out after its assignment, so a listed code gets exactly one
        // assignment.
        return typeMap;
    }
}
