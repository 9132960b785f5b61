package com.m23.mitrashb17.models.responses;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m23.mitrashb17.models.objects.BannerModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import base.BaseResponse;

/**
 * Three replies share this class. With (json, context) "data" holds the home banners: data and
 * items are that list. With (json, context, variant) "data" holds the operators with their
 * products (daftarProduk): data is that list and items its section rows, one operator header
 * followed by its products. With (json, context, operators) "data" holds the products of several
 * operators (getProdukByOperators): data is the given operators that have products, in the given
 * order, each holding its own, and items their section rows.
 */
public final class DaftarProdukResponse extends BaseResponse {
	public ArrayList data = new ArrayList<>();
	public ArrayList items = new ArrayList<>();

	public DaftarProdukResponse(JSONObject jsonObject, Context context) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		if ((boolean) success) {
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			ArrayList<BannerModel> banners = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<BannerModel>>() {
			}.getType());
			data = banners;
			items = banners;
		}
	}

	public DaftarProdukResponse(JSONObject jsonObject, Context context, int variant) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		if ((boolean) success) {
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			ArrayList<OperatorModel> operators = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<OperatorModel>>() {
			}.getType());
			data = operators;
			items = ProductModel.getSection(operators);
		}
	}

	public DaftarProdukResponse(JSONObject jsonObject, Context context, ArrayList<OperatorModel> operators) throws
			InvalidAlgorithmParameterException, InvalidKeyException,
			KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
			CertificateException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		super(jsonObject, context);
		if ((boolean) success) {
			// One flat list of the operators' products, each naming its operator (idoperator); every
			// given operator that has products gets them as its "product" list.
			JSONArray array = ((JSONObject) body).getJSONArray("data");
			ArrayList<ProductModel> products = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ProductModel>>() {
			}.getType());
			ArrayList<OperatorModel> grouped = new ArrayList<>();
			for (OperatorModel operator : operators) {
				ArrayList<ProductModel> own = new ArrayList<>();
				for (ProductModel product : products) {
					if (operator.getOperatorid().equals(product.getOperatorid())) own.add(product);
				}
				if (!own.isEmpty()) {
					operator.setProduct(own);
					grouped.add(operator);
				}
			}
			data = grouped;
			items = ProductModel.getSection(grouped);
		}
	}
}
