/*
 * Stand-in for the host page's password-policy widget X4PLoginChangePasswordValidation, which can't be had here
 * (stubs/, see stubs/README.md). Written from its callers NativeChangePasswordValidator, NativeObjectFactory and
 * NativeParams: window.createNewObject("X4PLoginChangePasswordValidation", params) makes it with the target element
 * (a jQuery object) and the options {"spacing": n}; checkNewPassword(pw) applies the password rules of the X4
 * replacement and leaves the result in _result; success(msg)/error(msg) show the messages (one, a JSON array of
 * them, or for error() none: those of the last check) beside the target; hide() hides them.
 * Needs jQuery as window.jQuery, loaded before this file.
 */
(function (window) {
	'use strict';

	// the same rules, in the same order and words, as the X4 replacement's change password
	var RULES = [
		[function (pw) { return pw.length >= 8; }, 'Password too short'],
		[function (pw) { return /\p{Nd}/u.test(pw); }, 'Needs a digit'],
		[function (pw) { return /\p{L}/u.test(pw); }, 'Needs a letter'],
		[function (pw) { return /[^\p{L}\p{Nd}]/u.test(pw); }, 'Needs a special character']
	];
	var COLORS = {
		success: { color: '#1e5e1e', backgroundColor: '#dff0d8', borderColor: '#a8d5a0' },
		error: { color: '#8a1f1f', backgroundColor: '#f8dede', borderColor: '#e0a0a0' }
	};

	/*
	 * The arguments as a flat list: the portal passes them in one NativeParams object (array-like, with its own
	 * push); one made from a plain object holds only its last value, under the key "undefined".
	 */
	function values(args) {
		var out = [];
		for (var i = 0; i < args.length; i++) {
			var a = args[i];
			if (a && typeof a === 'object' && typeof a.push === 'function' && !a.jquery && !a.nodeType) {
				if (typeof a.length === 'number') {
					for (var j = 0; j < a.length; j++) {
						out.push(a[j]);
					}
				} else if ('undefined' in a) {
					out.push(a['undefined']);
				}
			} else if (a !== undefined) {
				out.push(a);
			}
		}
		return out;
	}

	/** Messages from strings, each either one message or a JSON array of them. */
	function messages(args) {
		var out = [];
		for (var i = 0; i < args.length; i++) {
			var m = args[i];
			if (typeof m === 'string' && m.charAt(0) === '[') {
				try {
					var list = JSON.parse(m);
					if (Array.isArray(list)) {
						out = out.concat(list.map(String));
						continue;
					}
				} catch (e) {
					// a plain message that starts with '['
				}
			}
			if (m !== null && m !== undefined && String(m) !== '') {
				out.push(String(m));
			}
		}
		return out;
	}

	function X4PLoginChangePasswordValidation() {
		var $ = window.jQuery;
		var args = values(arguments);
		var options = {};
		var target = null;
		for (var i = 0; i < args.length; i++) {
			var a = args[i];
			if (typeof a === 'string') {
				try {
					var parsed = JSON.parse(a);
					options = parsed && typeof parsed === 'object' && !Array.isArray(parsed) ? parsed : options;
				} catch (e) {
					// not the options
				}
			} else if (a && (a.jquery || a.nodeType)) {
				target = $(a);
			} else if (a && typeof a === 'object') {
				options = a;
			}
		}
		this.messages = [];
		this._result = false;
		this.box = $('<div class="x4pPasswordPolicy" role="status"></div>').css({
			display: 'none', verticalAlign: 'top', marginLeft: (Number(options.spacing) || 0) + 'px',
			padding: '2px 6px', border: '1px solid', borderRadius: '3px', fontSize: '12px', maxWidth: '260px'
		});
		if (target && target.length) {
			target.last().after(this.box);
		}
	}

	X4PLoginChangePasswordValidation.prototype.checkNewPassword = function () {
		var pw = values(arguments)[0];
		pw = pw === null || pw === undefined ? '' : String(pw);
		this.messages = [];
		for (var i = 0; i < RULES.length; i++) {
			if (!RULES[i][0](pw)) {
				this.messages.push(RULES[i][1]);
			}
		}
		this._result = this.messages.length === 0;
		return this._result;
	};

	X4PLoginChangePasswordValidation.prototype.show = function (kind, list) {
		var $ = window.jQuery;
		var box = this.box;
		if (!list.length) {
			box.hide();
			return;
		}
		box.empty().removeClass('x4pPasswordPolicy-success x4pPasswordPolicy-error')
			.addClass('x4pPasswordPolicy-' + kind).css(COLORS[kind]);
		for (var i = 0; i < list.length; i++) {
			$('<div></div>').text(list[i]).appendTo(box);
		}
		box.css('display', 'inline-block');
	};

	X4PLoginChangePasswordValidation.prototype.success = function () {
		this.show('success', messages(values(arguments)));
	};

	X4PLoginChangePasswordValidation.prototype.error = function () {
		var list = messages(values(arguments));
		this.show('error', list.length ? list : this.messages);
	};

	X4PLoginChangePasswordValidation.prototype.hide = function () {
		this.box.hide();
	};

	window.X4PLoginChangePasswordValidation = X4PLoginChangePasswordValidation;

	// the factory the portal's NativeObjectFactory calls, unless the page has its own
	if (typeof window.createNewObject !== 'function') {
		window.createNewObject = function (constructor, params) {
			var Ctor = window[constructor];
			return params === undefined || params === null ? new Ctor() : new Ctor(params);
		};
	}
})(window);
