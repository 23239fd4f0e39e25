/*
 * Reversibly scrambles a string by interleaving the first and second halves of its bytes, writing
 * each byte as a signed decimal joined by colons, and DelPassword undoes AddPassword. For example,
 * the bytes 65,66,67,68 become 65:67:66:68. Both methods use the platform default charset, so a
 * round trip assumes the same charset on both sides.
 */
package com.util;

public class Encrypt {
	//加密
	public String AddPassword(String passinfo){
		String hs = "";
		String stmp = "";
		if(passinfo!=null&&!passinfo.equals("")){
			byte[] bytepass = passinfo.getBytes();
			/* 前后两半交错排列 */
			if(bytepass.length<2){  //小于两位时
				for (int n = 0 ; n<bytepass.length ; n++){
					stmp = Integer.toString(bytepass[n]);
					if (n < bytepass.length - 1){
						stmp += ":";
					}
				}
			}else{
				if(bytepass.length%2 ==0){  //长度为偶数
					for (int n = 0; n<bytepass.length/2; n++){
						stmp += Integer.toString(bytepass[n]);   //前面
						stmp += ":";                               
						stmp += Integer.toString(bytepass[bytepass.length/2+n]);  //后面
						if (n != bytepass.length/2-1){ 
							stmp = stmp + ":";
						}
					}
				}else{                                 //长度为奇数
					for (int n = 0; n<bytepass.length/2; n++){
						stmp += Integer.toString(bytepass[n]);   //前面
						stmp += ":";                               
						stmp += Integer.toString(bytepass[bytepass.length/2+n]);  //后面
						if (n != bytepass.length/2-1){ 
							stmp = stmp + ":";
						}else{
							// On the last pair of an odd-length input, the leftover final byte
							// follows, so five bytes give b0:b2:b1:b3:b4.
							stmp = stmp + ":";
							stmp += Integer.toString(bytepass[bytepass.length-1]);
						}
					}
				}
			}

			hs = stmp;
		}
		return hs;
	}
	
	//解密
	public String DelPassword(String str){
		String delpassword = "";
		if(str!=null&&!str.equals("")){
			// Even positions hold first-half bytes and odd positions hold second-half bytes, and
			// the two loops copy them back in order.
			String newstr[] = str.split(":"); // 截取
			int strtonumber = 0;
			byte[] b1 = new byte[newstr.length];
			if(newstr.length%2 ==0){
				for (int i=0; i<newstr.length/2;i++){
					if(i==0){
						strtonumber = Integer.parseInt(newstr[0]);
						b1[0] = (byte) strtonumber;
					}else{
						strtonumber = Integer.parseInt(newstr[i*2]);
						b1[i] = (byte) strtonumber;		
					}
				}
					for (int j=0; j<newstr.length/2;j++){
						strtonumber = Integer.parseInt(newstr[(j+1)*2-1]);
						b1[j+newstr.length/2] = (byte) strtonumber;					
				}
			}else{
				for (int i=0; i<newstr.length/2;i++){
					if(i==0){
						strtonumber = Integer.parseInt(newstr[0]);
						b1[0] = (byte) strtonumber;
					}else{
						strtonumber = Integer.parseInt(newstr[i*2]);
						b1[i] = (byte) strtonumber;		
					}
				}
				for (int j=0; j<newstr.length/2;j++){
					strtonumber = Integer.parseInt(newstr[(j+1)*2-1]);
					b1[j+newstr.length/2] = (byte) strtonumber;					
				}
				// For an odd count, the final token is the unpaired last byte. With a single token
				// both loops are skipped and only this step runs.
				strtonumber = Integer.parseInt(newstr[newstr.length-1]);
				b1[newstr.length-1] = (byte) strtonumber;
			}
			delpassword = new String(b1);
		}
		return delpassword;
	}
}
